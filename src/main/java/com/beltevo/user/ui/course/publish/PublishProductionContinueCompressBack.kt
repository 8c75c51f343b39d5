/*
 * Forwards progress of a compression that was already running: it logs once per shared flag, then
 * on the main thread either uploads the compressed file or shows the percentage.
 */
package com.beltevo.user.ui.course.publish

import com.welnonia.library_base.utils.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

internal class PublishProductionContinueCompressBack(
    private val isLog: AtomicReference<Boolean?>,
    private val fragment: PublishProductionFragment
) : (Float, String, String) -> Unit {

    override fun invoke(progress: Float, newPath: String, sourcePath: String) {
        // This check runs on the calling thread before the coroutine starts, and the log includes
        // the progress value.
        if (isLog.get() != true) {
            LogUtils.printLogDefault("CompressFileTools 继续压缩 当前进度$progress")
            isLog.set(true)
        }
        MainScope().launch {
            if (progress == 100f) {
                // The upload uses the new compressed path.
                fragment.mViewModel.httpPutVideo(newPath)
                fragment.refreshProgress("上传中...")
            } else {
                fragment.refreshProgress("压缩中..." + (progress * 100).toInt() + "%")
            }
        }
    }
}
