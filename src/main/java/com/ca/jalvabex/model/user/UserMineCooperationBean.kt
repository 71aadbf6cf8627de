/*
 * Carries six nullable strings for one entry and copies them to and from an Android Parcel, so it
 * can pass between components; the Parcel constructor and writeToParcel must keep the same field
 * order: label, icon, type, link, tag, track.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 属性结构
 */
data class UserMineCooperationBean(
    val label: String?,
    val icon: String?,
    val type: String?,
    val link: String?,
    val tag: String?,
    val track: String?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping two reads would
     * silently move a value, for example putting the link into type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(icon)
        parcel.writeString(type)
        parcel.writeString(link)
        parcel.writeString(tag)
        parcel.writeString(track)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMineCooperationBean> {
        override fun createFromParcel(parcel: Parcel): UserMineCooperationBean {
            return UserMineCooperationBean(parcel)
        }

        override fun newArray(size: Int): Array<UserMineCooperationBean?> {
            return arrayOfNulls(size)
        }
    }

}
