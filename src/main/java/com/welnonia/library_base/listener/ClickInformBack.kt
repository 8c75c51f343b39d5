/*
 * Debounces clicks with one timestamp that every implementer shares. onClick passes a click on to
 * onValidClick only when CLICK_TIME ms have gone by since the last accepted click on any view.
 */
package com.welnonia.library_base.listener

import android.view.View
import com.welnonia.library_base.canstant.CLICK_TIME

/**
 * 防重复点击：CLICK_TIME内的再次点击忽略，有效点击回调onValidClick
 */
interface ClickInformBack : View.OnClickListener {

    companion object {
        //上次有效点击时间（全局）
        private var mLastClickTime = 0L
    }

    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - mLastClickTime < CLICK_TIME) return
        mLastClickTime = time
        onValidClick(v)
    }

    fun onValidClick(v: View)
}
