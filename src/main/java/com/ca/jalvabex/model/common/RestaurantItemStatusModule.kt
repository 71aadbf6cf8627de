/*
 * Holds one status row for a restaurant item as three nullable strings and makes it Parcelable so
 * it can be passed in a Bundle or Intent.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

// 商家状态列表
data class RestaurantItemStatusModule(
    val leftInfo: String?,
    val rightInfo: String?,
    val styleType: String?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the parcel constructor's read order of leftInfo, rightInfo,
     * styleType. writeString accepts null, so null fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftInfo)
        parcel.writeString(rightInfo)
        parcel.writeString(styleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantItemStatusModule> {
        override fun createFromParcel(parcel: Parcel): RestaurantItemStatusModule {
            return RestaurantItemStatusModule(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantItemStatusModule?> {
            return arrayOfNulls(size)
        }
    }
}
