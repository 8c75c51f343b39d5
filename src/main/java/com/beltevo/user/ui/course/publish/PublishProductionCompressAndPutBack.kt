/*
 * Reports progress of a video compression run on the main thread: the shared flag makes the first
 * call log once, a progress of 100 starts the video upload with the output path and shows upload
 * text, and any other value shows a percentage.
 */
package com.beltevo.user.ui.course.publish

import com.welnonia.library_base.utils.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

internal class PublishProductionCompressAndPutBack(
    private val isLog: AtomicReference<Boolean?>,
    private val fragment: PublishProductionFragment,
    private val oldTime: Long
) : (Float, String) -> Unit {

    override fun invoke(progress: Float, path: String) {
        MainScope().launch {
            // A null flag counts as not yet logged, so the first call logs and sets it.
            if (isLog.get() != true) {
                LogUtils.printLogDefault("CompressFileTools 另外压缩")
                isLog.set(true)
            }
            if (progress == 100f) {
                fragment.mViewModel.httpPutVideo(path)
                fragment.refreshProgress("上传中...")
                LogUtils.printLogDefault("CompressFileTools用时:${System.currentTimeMillis() - oldTime}")
            } else {
                // The value is scaled by 100 and truncated, so 0.42 shows 42%.
                fragment.refreshProgress("压缩中..." + (progress * 100).toInt() + "%")
            }
        }
    }
}
