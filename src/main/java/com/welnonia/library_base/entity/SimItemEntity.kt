/*
 * Selectable item shown by its title, also carrying drawT, drawF and type values.
 */
package com.welnonia.library_base.entity

import com.welnonia.library_base.listener.CommonSelectInterface

data class SimItemEntity(val title: String, var drawT: Int, var drawF: Int, val type: Int): CommonSelectInterface {
    override fun getShowTextStr(): String {
        return title
    }
}
