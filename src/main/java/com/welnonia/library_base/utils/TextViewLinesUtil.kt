/*
 * Estimates the line count by dividing measured text width by the view width: 250 px of text in a
 * 100 px view gives 2.
 */
package com.welnonia.library_base.utils

import android.widget.TextView

/**
 * 获取textView的行数
 */
object TextViewLinesUtil {

    fun getTextViewLines(textView: TextView, str: String, textViewWidth: Int): Int {
        val paint = textView.paint
        val textWidth = paint.measureText(str)
        //只需要计算文本的总长度，就可以使用文本的总长度除以TextView的宽度，来获堵TextView显示的行数
        //结果按整数除法向下取整
        return textWidth.toInt() / textViewWidth
    }
}
