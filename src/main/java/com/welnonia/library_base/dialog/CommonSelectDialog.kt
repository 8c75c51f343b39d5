/*
 * Bottom wheel picker for a list of CommonSelectInterface items. Title, list, and the preselected
 * text with its callback are set through chained setters, which must run before the view is
 * created because onViewCreated reads them once. Done passes the item at the wheel's current
 * position to the callback and closes; Cancel only closes.
 */
package com.welnonia.library_base.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welnonia.library_base.R
import com.welnonia.library_base.base.BaseDialogFragment
import com.welnonia.library_base.listener.CommonSelectInterface
import com.contrarywind.view.WheelView

/**
 * 滚轮选择框
 */
class CommonSelectDialog<T : CommonSelectInterface> : BaseDialogFragment() {
    private var mSelect: String? = null
    private var mTitle: String? = null
    private var mList: List<T>? = null
    private var mSelectBack: ((T) -> Unit)? = null
    fun setTitle(mTitle: String): CommonSelectDialog<T> {
        this.mTitle = mTitle;
        return this
    }

    fun setData(mList: List<T>): CommonSelectDialog<T> {
        this.mList = mList
        return this
    }

    fun setSelectListener(mSelect: String, mListener: (T) -> Unit): CommonSelectDialog<T> {
        this.mSelect = mSelect
        mSelectBack = mListener
        return this
    }

    override fun getLayoutId() = R.layout.dialog_select
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without data there is nothing to show, so the dialog closes itself right after creation.
        if (mList == null) {
            dismiss()
            return
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = mTitle ?: ""
        requireView().findViewById<WheelView>(R.id.wl_select).textSize = 23f
        requireView().findViewById<WheelView>(R.id.wl_select).typeface = Typeface.DEFAULT
        requireView().findViewById<WheelView>(R.id.wl_select).isCyclic = false
        mList?.also {
            requireView().findViewById<WheelView>(R.id.wl_select).adapter = CArrayWheelAdapter(it)
            // The first item whose shown text equals mSelect becomes current; with no match the
            // wheel keeps its default position. E.g. texts A, B, B with mSelect B select index 1.
            for (index in it.indices) {
                if (it[index].getShowTextStr() == mSelect) {
                    requireView().findViewById<WheelView>(R.id.wl_select).currentItem = index
                    break
                }
            }

        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // currentItem indexes the same list the adapter was built from, so it maps straight
            // back to the item.
            mList?.get(requireView().findViewById<WheelView>(R.id.wl_select).currentItem)?.let { selected -> mSelectBack?.invoke(selected) }
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
