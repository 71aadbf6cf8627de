/*
 * Pairs a tag code with its display value and makes the pair parcelable by writing both strings in
 * declaration order, which the Parcel constructor reads back in the same order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreMiCheLinTagInfo(
    val tagCode: String?, //标签code
    val tagValue: String? //标签内容
) : Parcelable {
    /**
     * Both fields are strings, so reading them out of order would swap code and value without any
     * error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagCode)
        parcel.writeString(tagValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantInStoreMiCheLinTagInfo> {
        override fun createFromParcel(parcel: Parcel): RestaurantInStoreMiCheLinTagInfo {
            return RestaurantInStoreMiCheLinTagInfo(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantInStoreMiCheLinTagInfo?> {
            return arrayOfNulls(size)
        }
    }

}
