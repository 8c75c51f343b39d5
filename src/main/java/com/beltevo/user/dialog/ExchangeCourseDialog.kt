/*
 * Shows a centered card with an exchange entity's cover image and name, and reports through back
 * whether the user chose to exchange.
 */
package com.beltevo.user.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.welnonia.library_base.base.BaseDialogFragment
import com.welnonia.library_base.canstant.loadRadiusImage
import com.beltevo.user.R
import com.beltevo.user.entity.ExchangeCourseEntity

class ExchangeCourseDialog(
    private val entity: ExchangeCourseEntity,
    private val back: (isContinue: Boolean) -> Unit,
) : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_course).loadRadiusImage(entity.cover)
        requireView().findViewById<TextView>(R.id.tv_title).text = entity.aName
        // Both controls dismiss first and then call back: the close icon with false, the exchange
        // button with true. Any other way of closing the dialog does not invoke back.
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            back(false)
        }

        requireView().findViewById<Button>(R.id.btn_exchange).setOnClickListener {
            dismiss()
            back(true)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_exchange_course

    override fun getGravity(): Int = Gravity.CENTER
}
