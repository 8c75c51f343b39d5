package com.beltevo.user.tools.view

import kotlinx.coroutines.CoroutineScope

// Shows the recorded video once recording has finished
internal class CameraActivityShowVideoBlock(
    private val activity: CameraActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reached through MainScope, so changeState runs on the main thread.
        activity.changeState(true, 1)
    }
}
