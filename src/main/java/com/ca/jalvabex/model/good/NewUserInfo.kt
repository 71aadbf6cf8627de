/*
 * Holds a single string flag from JSON and sends it through a Parcel as that one string. A string
 * can be written as null, so CREATOR needs no separate presence marker.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewUserInfo(
        /** 是否随便新人匹配到的商品 目前取值：1和其他（为空） */
        @SerializedName("isNewUser")
        private val _isNewUser: String?
) : Parcelable {

    /**
     * The comparison is exact, so null, "", " 1" or "01" all give false.
     */
    val isNewUser: Boolean get() = _isNewUser == "1"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_isNewUser)
    }

    companion object CREATOR : Parcelable.Creator<NewUserInfo> {
        override fun createFromParcel(parcel: Parcel): NewUserInfo {
            return NewUserInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<NewUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
