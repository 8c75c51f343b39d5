/*
 * Bottom sheet that embeds an Android-PickerView time picker in its fl_content frame and reports
 * the chosen Date through back. The picker's custom layout binds no views, so this dialog's own
 * confirm button triggers the selection and its close icon dismisses without reporting anything.
 */
package com.welnonia.library_base.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.welnonia.library_base.R
import com.welnonia.library_base.base.BaseDialogFragment
import com.welnonia.library_base.utils.timeToFormatCurrent
import com.welnonia.library_base.utils.timeToIntArray
import java.util.Calendar
import java.util.Date

/**
 * 日期选择控件
 */
class PickerDataSelectDialog(private val title: String, private val back: (Date) -> Unit) : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.dialog_select_date2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val curTime = timeToFormatCurrent()
        val list = timeToIntArray(curTime, ":")
        startDate[list[0], list[1] - 1] = list[2]
        endDate[2200, 11] = 1
        // The builder's select listener is the only place back is invoked; it fires when
        // returnData runs.
        val pvTime = TimePickerBuilder(requireContext()) { date, _ -> back.invoke(date) }
                .setLayoutRes(R.layout.layout_time_picker) {}
                .setContentTextSize(23)
                .setDecorView(requireView().findViewById<FrameLayout>(R.id.fl_content))
                .isDialog(false)
                .setOutSideCancelable(false)
                .setBgColor(Color.parseColor("#FFFFFF"))
                .build()
        // The embedded picker does not close itself on back key or outside taps; the dialog's own
        // buttons end it.
        pvTime.setKeyBackCancelable(false)
        // false shows it without the entry animation, since it sits inside an already visible
        // sheet.
        pvTime.show(false)
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // returnData reads the wheels and calls the select listener, so back runs before the
            // dismiss.
            pvTime.returnData()
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.tv_title).text = title
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
