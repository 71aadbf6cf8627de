/*
 * Holds in-store payment texts, a link and a list of discount strings, and copies them to and from
 * a Parcel in one fixed order. It is a plain class, so it has no generated equals, hashCode or
 * copy.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 店内支付优惠模型
 */
class UserMineInStorePayModel(
    val title: String?,
    val userPointsInfo: String?,
    val ftLink: String?,
    val discountInfoList: MutableList<String>?,
    val guidanceText: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(userPointsInfo)
        parcel.writeString(ftLink)
        parcel.writeStringList(discountInfoList)
        parcel.writeString(guidanceText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMineInStorePayModel> {
        override fun createFromParcel(parcel: Parcel): UserMineInStorePayModel {
            return UserMineInStorePayModel(parcel)
        }

        override fun newArray(size: Int): Array<UserMineInStorePayModel?> {
            return arrayOfNulls(size)
        }
    }

}
