/*
 * Shows a list of CommonSelectInterface items as rows from one layout and highlights the row whose
 * display text equals the select string with the theme color and a visible check icon. Click
 * handling comes from BaseItemAdapter, which calls onBindVHolder after attaching the listener.
 */
package com.welnonia.library_base.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.library_base.R
import com.welnonia.library_base.listener.CommonSelectInterface

/*
* 公共的国际状态code
* */
class CommonSelectAdapter<T : CommonSelectInterface>(val context:Context, val list: List<T>, private val select: String) : BaseItemAdapter<RecyclerView.ViewHolder>() {
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    // 创建并返回视图Holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.public_item_state_code, parent, false)
        return ItemViewHolder(view)
    }

    // 返回Item数量
    override fun getItemCount(): Int = list.size


    override fun onBindVHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val csi = list[position]
            // A row is selected only when select is non-empty and matches the item's text exactly.
            // For example, select "CN" highlights only the row whose getShowTextStr() returns
            // "CN", and an empty select highlights no row.
            if (!TextUtils.isEmpty(select) && csi.getShowTextStr() == select){
                holder.itemView.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context,R.color.color_theme))
                holder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
            }else{
                // Both branches set the color and the icon visibility because recycled holders may
                // still carry the look of a previously selected row.
                holder.itemView.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context,R.color.default_text_color))
                holder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
            }
            holder.itemView.findViewById<TextView>(R.id.tv_title).setText(csi.getShowTextStr())
        }
    }

}
