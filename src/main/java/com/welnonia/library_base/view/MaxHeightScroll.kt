/*
 * Limits a ScrollView to at most 300dp tall by clamping the height spec in onMeasure.
 */
package com.welnonia.library_base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.welnonia.library_base.utils.DensityUtil

/**
 * 高度最大为 300dp 的 ScrollView
 */
public class MaxHeightScroll:ScrollView{

    private val mMaxHeight : Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        mMaxHeight= DensityUtil.dip2px(300f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mode = MeasureSpec.getMode(heightMeasureSpec)//获取
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // An exact size stays exact but is clamped, so EXACTLY 400dp becomes exactly 300dp.
        if (mode == MeasureSpec.EXACTLY) {
            if (height > mMaxHeight) height = mMaxHeight
        }
        // No limit becomes AT_MOST 300dp; the AT_MOST check below then has nothing left to clamp.
        if (mode == MeasureSpec.UNSPECIFIED) {//不限高度时按最大高度
            height = mMaxHeight
            mode = MeasureSpec.AT_MOST
        }
        if (mode == MeasureSpec.AT_MOST) {
            if (height > mMaxHeight) height = mMaxHeight
        }
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(height,mode))
    }
}
