/*
 * Builds a horizontal row of equal-width text tabs split by thin dividers on a rounded background,
 * paints the selected tab with a gradient, and keeps that selection in step with a bound
 * ViewPager2. The caller chains setArrayTabs, setColors and bindingPager2, then calls init, which
 * rebuilds all children and selects tab 0. Taps and pager page changes both go through
 * refreshSelect, which owns mPosition, repaints every tab and hides the dividers next to the
 * selection. mTextArray and mLineArray are filled alongside the child views, so divider i sits
 * between tab i and tab i+1.
 */
package com.welnonia.library_base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.welnonia.library_base.R
import com.welnonia.library_base.utils.DensityUtil
import com.welnonia.library_base.utils.createGradientDrawable
import com.welnonia.library_base.utils.createGradientRadiusDrawable

/**
 * describe 自定义tab，支持Viewpager2 双向关联绑定
 */
class CustomTabLayout : LinearLayout {

    /**
     * tab文字数组
     */
    private var mTabArray: Array<String>? = null

    /**
     * Only stores the labels; nothing is drawn until init reads this array and rebuilds the tabs.
     */
    fun setArrayTabs(array: Array<String>): CustomTabLayout {
        mTabArray = array
        return this
    }

    /**
     * 圆角值
     */
    private var mRadius = DensityUtil.dip2px(8f).toFloat()

    /**
     * 选中渐变色s
     */
    private var mColors = intArrayOf(Color.parseColor("#06C1B8"), Color.parseColor("#00A29A"))

    /**
     * Colors are read each time refreshSelect paints a tab, so a change shows on the next
     * selection change or init.
     */
    fun setColors(colors: IntArray): CustomTabLayout {
        mColors = colors
        return this
    }

    /**
     * 背景色
     */
    private var mBackgroundColor = Color.parseColor("#525459")


    /**
     * 选中的是那个位置
     */
    private var mPosition = -1

    /**
     * 未选中的字体颜色
     */
    private var mTextColor = Color.parseColor("#C6C6C6")

    /**
     * 选中的字体颜色
     */
    private var mTextColorSelect = Color.parseColor("#FFFFFF")

    /**
     * 文字集合
     */
    private var mTextArray = arrayListOf<TextView>()

    /**
     * 线
     */
    private var mLineArray = arrayListOf<View>()

    /**
     * viewpager2 关联
     */
    private var mPager2: ViewPager2? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    /**
     * 绑定 ViewPager
     */
    fun bindingPager2(page2: ViewPager2): CustomTabLayout {
        mPager2 = page2
        page2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // true tells refreshSelect not to write currentItem back to the pager, because the
                // pager is where this change came from.
                refreshSelect(position, true)
            }
        })
        return this
    }

    /**
     * 初始化view
     */
    fun init() {
        // The background is set even with no tabs; a null or empty array stops the method here and
        // leaves existing children in place.
        background = createGradientDrawable(mBackgroundColor, mRadius)
        mTabArray?.let { tabs ->
            if (tabs.isEmpty()) return@let
            // Resetting to -1 keeps the final refreshSelect(0) from hitting its early return when
            // tab 0 was already selected before the rebuild.
            mPosition = -1
            mLineArray.clear()
            mTextArray.clear()
            removeAllViews()
            for (index in tabs.indices) {
                val textView = createTextView(mTabArray!![index])
                textView.setOnClickListener {
                    refreshSelect(index)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val outValue = TypedValue()
                    // Resolves the theme's selectableItemBackground to a resource and reads its
                    // drawable for a pressed-state foreground; the TypedArray is recycled at once.
                    context.theme.resolveAttribute(
                        R.attr.selectableItemBackground, outValue,
                        true
                    )
                    val attribute = intArrayOf(R.attr.selectableItemBackground)
                    val typeArray: TypedArray =
                        context.theme.obtainStyledAttributes(outValue.resourceId, attribute)
                    val drawable = typeArray.getDrawable(0)
                    typeArray.recycle()
                    textView.foreground = drawable
                }
                mTextArray.add(textView)
                addView(textView)

                // A divider follows every tab but the last, so n tabs give n-1 dividers.
                if (index != tabs.size - 1) {
                    val lineView = createViewLine()
                    addView(lineView)
                    mLineArray.add(lineView)
                }
            }
            // Selects the first tab and, if a bound pager has at least one item, moves it to page
            // 0.
            refreshSelect(0)
        }
    }

    /**
     * 设置tab固定位text
     * 出现这个场景则是需要动态改描述
     *
     */
    fun setTextPositionStr(str: String, position: Int = 0) {
        // Positions at or past the tab count are ignored, so a call before init, while the list is
        // empty, has no effect.
        if (mTextArray.size > position) {
            mTextArray[position].text = str
        }
    }

    private fun createTextView(str: String): TextView {
        val textView = TextView(context)
        // Zero width with weight 1 splits the row's width evenly among all tabs.
        val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f
        textView.textSize = 15f
        textView.gravity = Gravity.CENTER
        textView.setTextColor(mTextColor)
        textView.layoutParams = layoutParams
        textView.text = str
        textView.paint.isFakeBoldText = true
        return textView
    }

    private fun createViewLine(): View {
        val lineView = View(context)
        // 1 pixel wide and inset 10dp top and bottom.
        val layoutParams = LayoutParams(1, LayoutParams.MATCH_PARENT)
        layoutParams.topMargin = DensityUtil.dip2px(10f)
        layoutParams.bottomMargin = DensityUtil.dip2px(10f)
        lineView.layoutParams = layoutParams
        lineView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        return lineView
    }


    /**
     * 选择
     */
    private fun refreshSelect(
        position: Int,
        isViewPager: Boolean = false
    ) {
        if (position == mPosition) return
        //是否联动 viewpager
        if (!isViewPager) {
            // A null pager or adapter counts as zero items, so the pager moves only when it has
            // more items than position.
            if ((mPager2?.adapter?.itemCount ?: 0) > position) {
                mPager2?.currentItem = position
            }
        }
        for (index in 0 until mTextArray.size) {
            val textView = mTextArray[index]
            if (position == index) {
                // The first tab gets mRadius on the first and fourth radius pairs and the last tab
                // on the second and third, so the highlight follows the row's rounded ends; a
                // single tab takes only this first branch, and middle tabs get square corners.
                val drawable = if (position == 0) {
                    createGradientRadiusDrawable(
                        mColors,
                        floatArrayOf(
                            mRadius, mRadius,
                            0f, 0f,
                            0f, 0f,
                            mRadius, mRadius
                        )
                    )
                } else if (position == mTextArray.size - 1) {
                    createGradientRadiusDrawable(
                        mColors,
                        floatArrayOf(
                            0f, 0f,
                            mRadius, mRadius,
                            mRadius, mRadius,
                            0f, 0f
                        )
                    )
                } else {
                    createGradientDrawable(mColors, 0f)
                }
                textView.background = drawable
                textView.setTextColor(mTextColorSelect)
            } else {
                textView.background = null
                textView.setTextColor(mTextColor)
            }
        }
        mPosition = position
        for (index in 0 until mLineArray.size) {
            // Hides the two dividers touching the selection: with 3 tabs and position 1, divider 0
            // (index+1 == 1) and divider 1 (index == 1) hide; with position 0 only divider 0
            // hides.
            if (index == position || index + 1 == position) {
                mLineArray[index].visibility = View.INVISIBLE
            } else {
                mLineArray[index].visibility = View.VISIBLE
            }
        }
    }
}
