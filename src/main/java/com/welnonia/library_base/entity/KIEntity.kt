/*
 * Key and int value pair for a selection list, shown by its key.
 */
package com.welnonia.library_base.entity

import com.welnonia.library_base.listener.CommonSelectInterface

data class KIEntity(val key: String, var value: Int): CommonSelectInterface {
    override fun getShowTextStr(): String {
        return key
    }
}
