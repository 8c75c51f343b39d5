/*
 * A NestedScrollView that reports large height changes through mSizeStateChange.
 */
package com.beltevo.user.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class EditNestedScrollView : NestedScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var mSizeStateChange: ((Boolean) -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A shrink of over 500 px reports true and a growth of over 500 px reports false. Because
        // mOldState starts false, a shrink must come first, and each side fires once until the
        // opposite change.
        val dh = h - oldh
        if (dh > 500 && mOldState) {
            mSizeStateChange?.invoke(false)
            mOldState = false
        } else if (dh < -500 && !mOldState) {
            mSizeStateChange?.invoke(true)
            mOldState = true
        }
    }

    var mOldState: Boolean = false

}
