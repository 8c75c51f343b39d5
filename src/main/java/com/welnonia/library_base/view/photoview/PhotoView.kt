/*
 * An AppCompatImageView that stores, through setZoomable, whether zooming is enabled; the flag
 * starts as true.
 */
package com.welnonia.library_base.view.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 图片查看控件
 */
class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    //是否可缩放
    private var isZoomable = true

    fun setZoomable(zoomable: Boolean) {
        isZoomable = zoomable
    }
}
