/*
 * A RecyclerView adapter that lists options by their display text and highlights the one whose
 * text equals mSelectContent. Tapping a row stores that row's text, hands the item to mItemSelect
 * as T, and rebinds the whole list so the highlight moves to the new row.
 */
package com.beltevo.user.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.library_base.adapter.BaseItemAdapter
import com.welnonia.library_base.listener.CommonSelectInterface
import com.beltevo.user.R

class CommonSelectSpeedAdapter<T : CommonSelectInterface>(
    val context: Context,
    val list: List<CommonSelectInterface>,
    var mSelectContent: String = ""
) :
    BaseItemAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_speed, parent, false)
        )

    override fun getItemCount(): Int = list.size

    override fun onBindVHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = list[position]
            // Selection is matched by text, not by identity: an empty mSelectContent highlights
            // nothing, and rows with duplicate text all highlight together.
            if (!TextUtils.isEmpty(mSelectContent) && item.getShowTextStr() == mSelectContent) {
                holder.itemView.findViewById<TextView>(R.id.tv_speed).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_theme
                    )
                )
            } else {
                // Both branches set a colour because holders are recycled; otherwise a reused row
                // could keep the theme colour from an earlier binding.
                holder.itemView.findViewById<TextView>(R.id.tv_speed).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_white
                    )
                )
            }
            holder.itemView.findViewById<TextView>(R.id.tv_speed).text = item.getShowTextStr()

            holder.itemView.setOnClickListener {
                mSelectContent = item.getShowTextStr()
                // The cast assumes every list element is a T, although list is typed only as
                // CommonSelectInterface.
                mItemSelect?.invoke(item as T)
                notifyDataSetChanged()
            }
        }
    }

    var mItemSelect: ((selectData: T) -> Unit)? = null


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
