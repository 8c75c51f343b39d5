/*
 * Pairs a speed value with its label, and getShowTextStr returns that label unchanged as the
 * display text.
 */
package com.beltevo.user.entity

import com.welnonia.library_base.listener.CommonSelectInterface

data class SpeedEntity(
    val speed:Float,
    val content:String
):CommonSelectInterface{
    override fun getShowTextStr(): String {
        return content
    }
}
