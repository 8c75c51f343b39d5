/*
 * Shows a bottom-anchored gender picker and reports the choice through the constructor callback
 * before the dialog closes.
 */
package com.beltevo.user.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welnonia.library_base.base.BaseDialogFragment
import com.beltevo.user.R

class ASelectGenderDialog(val back: (gender: Int) -> Unit) : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each gender row passes its constant to back first and then dismisses; the close row
        // dismisses without calling back, so the caller receives no value in that case.
        requireView().findViewById<TextView>(R.id.tv_man).setOnClickListener {
            back(TYPE_MAN)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_female).setOnClickListener {
            back(TYPE_FEMALE)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_gender
    override fun getGravity(): Int = Gravity.BOTTOM

    companion object {
        /**
         * 1 and 2 are the only values ever handed to back.
         */
        const val TYPE_MAN = 1
        const val TYPE_FEMALE = 2
    }
}
