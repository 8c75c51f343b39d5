/*
 * A seek bar that passes each progress and secondary-progress value to an optional callback after
 * the base class has applied it.
 */
package com.beltevo.user.tools.video

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

class CourseSeekBar : AppCompatSeekBar {
    var back: ((Int) -> Unit) ? = null
    var mSecondBack: ((Int) -> Unit) ? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setProgress(progress: Int) {
        // The callback gets the argument as passed, not the value the base class may have clamped
        // to its range.
        super.setProgress(progress)
        back?.invoke(progress)
    }

    override fun setSecondaryProgress(secondaryProgress: Int) {
        super.setSecondaryProgress(secondaryProgress)
        mSecondBack?.invoke(secondaryProgress)
    }
}
