/*
 * A parcelable login result with an id, a sex code, and an optional user name and portrait.
 */
package com.beltevo.user.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeChatLoginEntity(
    val id:String,
    val sex:Int,
    val userName:String?,
    val portrait:String?
):Parcelable
