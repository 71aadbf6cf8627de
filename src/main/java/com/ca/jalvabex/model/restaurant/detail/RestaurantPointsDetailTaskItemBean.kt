/*
 * Holds one task entry, a type and reward HTML text, and parcels it as two strings in field order.
 * The Parcel constructor reads them back in that same order, so swapping either side mixes up the
 * two fields.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantPointsDetailTaskItemBean(
        val type: String?,
        val rewardHtml: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(rewardHtml)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * This CREATOR is what RestaurantPointsDetailTaskBean calls to read each nested task item.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsDetailTaskItemBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantPointsDetailTaskItemBean {
                return RestaurantPointsDetailTaskItemBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPointsDetailTaskItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
