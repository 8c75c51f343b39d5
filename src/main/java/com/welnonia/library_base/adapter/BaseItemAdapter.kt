/*
 * Base RecyclerView adapter that wires an optional item click listener during each bind and then
 * hands the rest of binding to subclasses through onBindVHolder.
 */
package com.welnonia.library_base.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * @Description: recyclerview--adapter
 */
abstract class BaseItemAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    var mListener: ItemClickLiener? = null
    fun setOnClickListener(mListener: ItemClickLiener): BaseItemAdapter<T> {
        this.mListener = mListener
        return this
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        if (mListener != null) {
            // The position is captured when the holder is bound, so the click reports that
            // bind-time index.
            holder.itemView.setOnClickListener { mListener?.onItemClick(position) }
        }
        onBindVHolder(holder, position)
    }

    abstract fun onBindVHolder(holder: T, position: Int)
}
