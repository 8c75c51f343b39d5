/*
 * A View that holds note settings, dot radii, an optional SeekBar and a list typed with
 * CoursePlaySeekBar's interface, but draws and handles nothing itself.
 */
package com.beltevo.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import com.welnonia.library_base.utils.DensityUtil

class CustomCoursePlaySeekBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    //是否使用笔记
    var isUseNote: Boolean = true
    private var radius: Float = DensityUtil.dip2px(4f) * 1.0f
    private var radiusMax: Float = DensityUtil.dip2px(4f) * 1.0f
    private var mSeekBer: SeekBar? = null

    private var mTimeList: ArrayList<CoursePlaySeekBar.SeekEntityInterface>? = null
}
