/*
 * Bottom list picker that shows CommonSelectInterface items in a height-restricted RecyclerView
 * through CommonSelectAdapter. Title, data, and the preselected text with its callback come from
 * chained setters that must be called before the view is created. Tapping a row hands the item at
 * that position to the callback and closes the dialog, so there is no separate confirm step.
 */
package com.welnonia.library_base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnonia.library_base.R
import com.welnonia.library_base.adapter.CommonSelectAdapter
import com.welnonia.library_base.adapter.ItemClickLiener
import com.welnonia.library_base.base.BaseDialogFragment
import com.welnonia.library_base.listener.CommonSelectInterface
import com.welnonia.library_base.view.HRestrictionRecycleView

/**
 * 列表选择框
 */
class CommonSelectDialogV<T : CommonSelectInterface> : BaseDialogFragment() {
    private var mSelect: String? = null
    private var mTitle: String? = null
    private var mList: List<T>? = null
    private var mSelectBack: ((T) -> Unit)? = null
    fun setTitle(mTitle: String): CommonSelectDialogV<T> {
        this.mTitle = mTitle;
        return this
    }

    fun setData(mList: List<T>): CommonSelectDialogV<T> {
        this.mList = mList
        return this
    }

    fun setSelectListener(mSelect: String, mListener: (T) -> Unit): CommonSelectDialogV<T> {
        this.mSelect = mSelect
        mSelectBack = mListener
        return this
    }

    override fun getLayoutId() = R.layout.public_dialog_select
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list closes the dialog at once, which also guarantees the later mList!! is
        // non-null.
        if (mList == null) {
            dismiss()
            return
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = mTitle ?: ""
        requireView().findViewById<HRestrictionRecycleView>(R.id.rv_select).layoutManager = LinearLayoutManager(activity)
        // The selected text goes to the adapter, defaulting to an empty string when none was set.
        requireView().findViewById<HRestrictionRecycleView>(R.id.rv_select).adapter = CommonSelectAdapter(requireContext(), mList!!, mSelect
                ?: "")
                .setOnClickListener(object : ItemClickLiener {
                    override fun onItemClick(position: Int) {
                        // The field is read again when a row is tapped, and the handler returns
                        // quietly if it is null.
                        val mList = this@CommonSelectDialogV.mList ?: return
                        mSelectBack?.invoke(mList[position])
                        dismiss()
                    }
                })
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
