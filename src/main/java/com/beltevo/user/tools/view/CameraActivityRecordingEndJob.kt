/*
 * Starts a coroutine that waits 200 ms in GlobalScope, then runs CameraActivityShowVideoBlock for
 * the held activity on a new MainScope.
 */
package com.beltevo.user.tools.view

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * CameraActivity 回调函数：录像完成，延迟 200 毫秒后切换回主线程继续处理
 */
internal class CameraActivityRecordingEndJob(private val activity: CameraActivity) : () -> Job {

    override fun invoke(): Job = GlobalScope.launch {

        delay(200)

        // 切换回主线程
        val scope = MainScope()
        // A new MainScope is created on each call, so this main-thread work is not bound to any
        // shared scope.
        scope.launch(block = CameraActivityShowVideoBlock(activity))
    }
}
