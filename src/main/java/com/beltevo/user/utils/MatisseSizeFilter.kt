/*
 * A Matisse filter that rejects, with a dialog, any video whose duration exceeds a fixed limit;
 * images always pass.
 */
package com.beltevo.user.utils

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class MatisseSizeFilter(private val mDuration: Int, private var isImage: Boolean) : Filter() {
    override fun constraintTypes(): HashSet<MimeType> {
        return object : HashSet<MimeType>() {
            init {
                addAll(if (isImage) {
                    MimeType.ofImage().apply {
                        remove(MimeType.GIF)
                    }
                } else {
                    MimeType.ofVideo()
                })
            }
        }
    }

    /**
     * mDuration is compared to item.duration as is, while the message divides it by 1000 with
     * integer division, so 15999 reads as 15 seconds.
     */
    override fun filter(context: Context, item: Item): IncapableCause? {
        if (!isImage) {
            if (item.duration > mDuration) return IncapableCause(
                IncapableCause.DIALOG,
                "视频长度不能超过${mDuration / 1000}秒"
            )
        }
        return null
    }
}
