/*
 * Carries the pickup and delivery time descriptions through a Parcel.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandOrderSelectedTimeData(
    val pickupTimeDesc: String?,
    val deliveryTimeDesc: String?
) : Parcelable {
    /**
     * readString and writeString both handle null, so no presence flags are used, and pickup must
     * stay before delivery on both sides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickupTimeDesc)
        parcel.writeString(deliveryTimeDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandOrderSelectedTimeData> {
        override fun createFromParcel(parcel: Parcel): ErrandOrderSelectedTimeData {
            return ErrandOrderSelectedTimeData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandOrderSelectedTimeData?> {
            return arrayOfNulls(size)
        }
    }
}
