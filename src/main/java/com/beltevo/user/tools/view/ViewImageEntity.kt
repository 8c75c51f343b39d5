/*
 * Holds a media item's type, path or URL, and scale type (default 0).
 */
package com.beltevo.user.tools.view

data class ViewImageEntity(val type: Int,val aPathOrUrl:String,val scaleType:Int = 0){

}
