/*
 * Runs one countdown at a time on the main thread. Starting a new one first cancels the old one
 * through close, and close also stops a countdown that is running.
 */
package com.welnonia.library_base.utils

import android.os.Handler
import android.os.Looper

/**
 * 定时任务：倒计时
 */
class TimedTaskUtils {

    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable: Runnable? = null

    /**
     * 倒计时：每隔interval毫秒在主线程回调一次，回调值从count递减到0后结束
     */
    fun timeCountDownRun(interval: Long, count: Int, back: (Int) -> Unit) {
        close()
        var mCount = count
        mRunnable = object : Runnable {
            override fun run() {
                back(mCount)
                // Example: count 3 calls back 3, 2, 1, 0, each one interval apart, the first after
                // one interval. The identity check stops a runnable that was closed or replaced,
                // even from inside back.
                if (mRunnable === this && mCount-- > 0) mHandler.postDelayed(this, interval)
            }
        }.also { mHandler.postDelayed(it, interval) }
    }

    /**
     * 关闭
     */
    fun close() {
        mRunnable?.let { mHandler.removeCallbacks(it) }
        mRunnable = null
    }
}
