package com.welnonia.library_base.adapter

/**
 * @Description: recyclerview--item 点击事件
 */
interface ItemClickLiener {
    //position位置
    fun onItemClick(position: Int)
}
