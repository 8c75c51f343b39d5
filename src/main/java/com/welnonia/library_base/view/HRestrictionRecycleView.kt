/*
 * Caps this RecyclerView's height at 280dp by rewriting the height spec before measuring.
 */
package com.welnonia.library_base.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.library_base.utils.DensityUtil

public class HRestrictionRecycleView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     *   限制 recycler高度
     *   最大为 280dp
     *
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var measureHeight = MeasureSpec.getSize(heightSpec);
        //最大高度为280dp
        val max = DensityUtil.dip2px(280f)
        // A parent offering more than 280dp or no limit gets AT_MOST 280dp instead, so the list
        // may end up shorter when content is small; for example EXACTLY 400dp becomes AT_MOST
        // 280dp, while smaller specs pass through unchanged.
        if (measureHeight > max || MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
            measureHeight = max
            var maxHeightSpec = MeasureSpec.makeMeasureSpec(
                measureHeight,
                MeasureSpec.AT_MOST
            );

            super.onMeasure(widthSpec, maxHeightSpec);
        }else{
            super.onMeasure(widthSpec, heightSpec);
        }
    }

}
