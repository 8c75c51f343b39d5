/*
 * Centred loading dialog that the user cannot dismiss, whose message can be replaced through
 * setLoadText, which returns the same fragment for chaining.
 */
package com.welnonia.library_base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welnonia.library_base.R
import com.welnonia.library_base.base.BaseDialogFragment

/**
 * 加载框
 */
class ALoadDialogFragment : BaseDialogFragment() {
    fun setLoadText(content: String): ALoadDialogFragment {
        // Before the view exists the new text is dropped and the layout's own text stays.
        if (view?.findViewById<TextView>(R.id.tv_content) == null) {
            return this
        }
        requireView().findViewById<TextView>(R.id.tv_content).text = content
        return this
    }

    override fun getLayoutId() = R.layout.dialog_load_progress
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close it, so the caller has to dismiss it.
        isCancelable = false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
