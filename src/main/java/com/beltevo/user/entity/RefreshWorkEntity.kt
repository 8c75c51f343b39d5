/*
 * Carries a work's refreshed like state and its like, comment, browse, chapter and read values
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order.
 */
package com.beltevo.user.entity

import android.os.Parcel
import android.os.Parcelable

data class RefreshWorkEntity(
    val id: String,
    val isLiked: Boolean,
    val likeCount: Int,
    val commentCount: Int,
    val browseCount: Int,
    val mChapterId: Int,
    val hasRead: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Parcel has no Boolean write here, so true is written as 1 and false as 0; on reading,
        // any nonzero int becomes true.
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(browseCount)
        parcel.writeInt(mChapterId)
        parcel.writeInt(hasRead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefreshWorkEntity> {
        /**
         * Values are read by position, so the constructor arguments must stay in writeToParcel's
         * order; a null id string throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): RefreshWorkEntity {
            return RefreshWorkEntity(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RefreshWorkEntity?> {
            return arrayOfNulls(size)
        }
    }

}
