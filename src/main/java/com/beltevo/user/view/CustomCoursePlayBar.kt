/*
 * A bare View whose onDraw only delegates to View, holding a fixed maximum of 100 and a current
 * count that only this class can set.
 */
package com.beltevo.user.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class CustomCoursePlayBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * 最大进度
     */
    val mMaxCount = 100

    /**
     * 当前进度
     */
    var mCurrentCount = 0
        private set

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    interface SeekEntityInterface {
        /**获取时间点*/
        fun toGetTime(): Int

        /**获取前N秒开始播放*/
        fun toGetRePlayTime(): Int
    }
}
