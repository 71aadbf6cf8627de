/*
 * Holds three optional message strings and lets Android pass them between components by writing
 * them to and reading them from a Parcel.
 */
package com.ca.jalvabex.customer.app.order.usecase.request

import android.os.Parcelable

data class OrderDistanceCompareResponse(
    val distanceMsg: String?,
    val phoneMsg: String?,
    val addressAccuracyMsg: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; changing only one of the two
     * orders would swap the messages.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(distanceMsg)
        parcel.writeString(phoneMsg)
        parcel.writeString(addressAccuracyMsg)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDistanceCompareResponse> {
        override fun createFromParcel(parcel: android.os.Parcel): OrderDistanceCompareResponse {
            return OrderDistanceCompareResponse(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<OrderDistanceCompareResponse?> {
            return arrayOfNulls(size)
        }
    }
}
