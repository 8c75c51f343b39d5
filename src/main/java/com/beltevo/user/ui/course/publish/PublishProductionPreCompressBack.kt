/*
 * Receives progress for a compression started ahead of time and passes it on to the fragment's
 * continue-compress callback only while the fragment still refers to this same video.
 */
package com.beltevo.user.ui.course.publish

import com.welnonia.library_base.utils.LogUtils

internal class PublishProductionPreCompressBack(
    private val videoPath: String,
    private val fragment: PublishProductionFragment,
    private val oldTime: Long
) : (Float, String) -> Unit {

    override fun invoke(progress: Float, newPath: String) {
        // Progress for a different video is dropped.
        if (videoPath == fragment.mDisposePath) {
            fragment.mDisposeCompressVideo?.invoke(progress, newPath, videoPath)
            if (progress == 100f) {
                // On completion, the count goes down and the output path is stored for later use.
                fragment.mDisposeCount--
                fragment.mDisposeCompressPath = newPath
                LogUtils.printLogDefault("CompressFileTools用时:${System.currentTimeMillis() - oldTime}")
            }
        }
    }
}
