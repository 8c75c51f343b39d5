/*
 * Holds a user's session token, id and profile fields and carries them across Android Parcel
 * boundaries. writeToParcel writes the fields in declaration order, and each nullable number is
 * preceded by an int flag: 0 means absent and 1 means present. Creator.createFromParcel reads the
 * fields back in exactly that order, so both methods must change together. CREATOR exposes Creator
 * as the static field that Parcelable lookup requires.
 */
package com.welnonia.library_base.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class UserInfoEntity(
    var token : String,
    var ownerId : String,
    var userName: String?,
    var mobile: String?,
    var sex:Int?,
    var portrait: String?,
    var hasVx:Int?,
    var createTime:Long?
) : Parcelable {
    class Creator : Parcelable.Creator<UserInfoEntity> {
        /**
         * Reads token and ownerId with !!, so a parcel holding null there throws; each flag read
         * decides whether a following int or long is consumed.
         */
        override fun createFromParcel(parcel: Parcel) : UserInfoEntity = UserInfoEntity(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<UserInfoEntity?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoEntity> = Creator()
    }

    /**
     * An empty string counts as logged out, the same as no token.
     */
    fun isLogin() = !TextUtils.isEmpty(token)
    /**獲取一張頭像圖片*/
    fun getAPortrait() : String =
        if (portrait.isNullOrEmpty()) {
            "https://avatar-images.example/default_file/user_avatar.png"
        } else {
            portrait.toString()
        }
    @get:JvmName("aPortrait")
    val aPortrait: String get() = getAPortrait()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(ownerId)
        parcel.writeString(userName)
        parcel.writeString(mobile)
        // Example: sex = 2 writes 1 then 2; a null sex writes only 0.
        sex.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(portrait)
        hasVx.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        createTime.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
