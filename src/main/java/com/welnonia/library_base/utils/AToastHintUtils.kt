/*
 * Shows short messages in a centered toast with a custom layout. A single Toast object is kept in
 * mToast and reused across calls.
 */
package com.welnonia.library_base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.welnonia.library_base.R
import com.welnonia.library_base.application.BaseApplication

/**
 * 提示工具
 */
object AToastHintUtils {

    private var mToast: Toast? = null

    private var mTextStr: String? = null

    /**
     * 统一调用
     */
    @SuppressLint("ShowToast")
    private fun showToast(context: Context, msg: String, time: Int) {
        mTextStr = msg
        // The toast and its inflated layout are created only on the first call. Later calls just
        // swap the text in tv_content, so the context and duration from the first call apply to
        // all later toasts.
        if (mToast == null) {
            val view = inflaterUIView(context, R.layout.layout_toast)
            mToast = Toast.makeText(context, msg, time)
            mToast?.view = view
            mToast?.setGravity(Gravity.CENTER, 0, 0)
        }
        val tvContent = mToast?.view?.findViewById<TextView>(R.id.tv_content)
        tvContent?.text = msg
        mToast?.show()
    }

    fun showToast(msg: String) {
        // The application context lives as long as the singleton that holds the toast, and the
        // duration is always LENGTH_LONG.
        showToast(BaseApplication.getInstance().applicationContext, msg, Toast.LENGTH_LONG)
    }

}
