/*
 * Opens the Matisse media picker from an Activity, either for still images without GIFs or for
 * videos only, and returns the choice through that Activity's result callback under the given
 * request code.
 */
package com.beltevo.user.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import com.welnonia.library_base.utils.DensityUtil
import com.beltevo.user.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

object ImageUtils {

    //选择图片
    const val DEFAULT_SELECT_CODE = 998
    /**
     * count caps how many items can be picked, and the same isImage flag sets both the MIME set
     * here and what MatisseSizeFilter checks.
     */
    fun toSelectImage(context: Activity, count: Int, isImage: Boolean = true, code:Int = DEFAULT_SELECT_CODE) {
        val mime = if (isImage) {
            MimeType.ofImage().apply {
                remove(MimeType.GIF)
            }
        } else {
            MimeType.ofVideo()
        }

        // With the 15999 limit, the filter rejects longer videos, and its message shows 15
        // seconds.
        Matisse.from(context)
            .choose(mime, false)
            .theme(R.style.Matisse_Dracula)
            .addFilter(MatisseSizeFilter(15999, isImage))
            .showSingleMediaType(true)
            .countable(true)
            .capture(false)
            .captureStrategy(CaptureStrategy(true, "au.hummingbird.valley.fileprovider"))
            .maxSelectable(count)
            .gridExpectedSize(DensityUtil.dip2px(120f))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .originalEnable(false)
            .forResult(code)
    }
}
