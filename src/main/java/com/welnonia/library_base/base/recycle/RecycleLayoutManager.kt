/*
 * The span lookup asks the adapter for each position's view type. With 3 spans, a head at position
 * 0 takes 3 cells and each data row takes 1.
 */
package com.welnonia.library_base.base.recycle

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局：数据条目占1格，HeadView、FooterView占满一行
 */
fun createGridLayoutManager(context: Context, spanCount: Int, adapter: BindingRecycleAdapter<*>): RecyclerView.LayoutManager {
    return GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 0) 1 else spanCount
            }
        }
    }
}
