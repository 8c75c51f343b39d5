/*
 * Centred confirm dialog showing content, with a confirm button whose label defaults to 确认 and can
 * be changed by setConfirmText before showing. The back callback receives the dialog itself, so it
 * can update the text or close it.
 */
package com.welnonia.library_base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.welnonia.library_base.R
import com.welnonia.library_base.base.BaseDialogFragment

/**
 *  @param content 提示的内容
 *  @param isForce 是否是强制性的（不在存在取消按钮）
 *  @param back 点击确定后的事件回调
 */
class CustomHintDialog(private val content: String, private val isForce: Boolean = false, private val back: (CustomHintDialog) -> Unit) : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.dialog_hint

    private var confirm = "确认"

    fun setConfirmText(confirm: String): CustomHintDialog {
        this.confirm = confirm
        return this
    }

    fun setContentText(content: String) {
        // requireView throws if the view is not created yet, so this only works while the dialog
        // is shown.
        requireView().findViewById<TextView>(R.id.tv_hint).text = content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //强制提示框，不能关闭
        if (isForce) {
            isCancelable = false
            requireView().findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_hint).text = content
        requireView().findViewById<Button>(R.id.btn_confirm).text = confirm
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            back(this)
            // A forced dialog has no cancel button, cannot be cancelled and stays open after
            // confirm, so only the callback can dismiss it.
            if (!isForce) {
                this.dismiss()
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
