/*
 * A text view that reports each new text as a plain string to textLister after the base class has
 * set it.
 */
package com.beltevo.user.tools.video

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class CourseTimeTextView : AppCompatTextView{
    var textLister: ((String) -> Unit) ? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // A null text is reported as an empty string.
        textLister?.invoke(text?.toString() ?: "")
    }
}
