/*
 * Reformats the text after every edit. It keeps only digits, stops at 11 and puts a space before
 * the 4th and 8th digit, so typing 13800000002 shows "138 0000 0002".
 */
package com.welnonia.library_base.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.welnonia.library_base.listener.ChangeTextWatcher

/**
 * 手机号输入框：按"3 4 4"加空格显示，最多11位数字
 */
class PhoneEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        addTextChangedListener(object : ChangeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s ?: return
                val format = StringBuilder()
                s.filter { it.isDigit() }.take(11).forEachIndexed { index, c ->
                    if (index == 3 || index == 7) format.append(' ')
                    format.append(c)
                }
                // replace sets off afterTextChanged again. That second pass builds the same
                // string, so this check ends the recursion.
                if (format.toString() != s.toString()) s.replace(0, s.length, format)
            }
        })
    }
}
