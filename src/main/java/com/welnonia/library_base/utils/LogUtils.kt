/*
 * Writes debug-level logs only when the running app is marked debuggable in its ApplicationInfo
 * flags. The one-argument form uses the tag "LogUtils".
 */
package com.welnonia.library_base.utils

import android.content.pm.ApplicationInfo
import android.util.Log
import com.welnonia.library_base.application.BaseApplication

/**
 * 日志工具：只在debug包打印（请求和返回的内容会被打印）
 */
object LogUtils {

    private const val TAG = "LogUtils"

    fun printLogDefault(msg: String) {
        printLogDefault(TAG, msg)
    }

    fun printLogDefault(tag: String, msg: String) {
        if (isDebug()) Log.d(tag, msg)
    }

    private fun isDebug(): Boolean = try {
        // The flag is read on every call. Any exception while reading it counts as not debuggable,
        // so the message is dropped.
        BaseApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: Exception) {
        false
    }
}
