/*
 * Wraps one non-null content string about nearby deliverers and passes it through an Android
 * Parcel.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class NearbyDelivererData(
    val content: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbyDelivererData> {
        override fun createFromParcel(parcel: Parcel): NearbyDelivererData {
            return NearbyDelivererData(parcel)
        }

        override fun newArray(size: Int): Array<NearbyDelivererData?> {
            return arrayOfNulls(size)
        }
    }
}
