/*
 * Gives beforeTextChanged and afterTextChanged empty bodies so that a subclass must supply only
 * onTextChanged, though it may still override either one.
 */
package com.welnonia.library_base.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * 只需实现onTextChanged的TextWatcher
 */
abstract class ChangeTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
