/*
 * Selectable item whose display text is its title, with draw and type carried alongside.
 */
package com.welnonia.library_base.entity

import com.welnonia.library_base.listener.CommonSelectInterface

data class CommonItemEntity(val title: String, var draw: Int, val type: Int): CommonSelectInterface {
    override fun getShowTextStr(): String {
        return title
    }
}
