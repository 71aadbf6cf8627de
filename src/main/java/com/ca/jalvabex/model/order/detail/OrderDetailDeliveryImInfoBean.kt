/*
 * Holds a phone number, a session id and an optional device-version flag, and round-trips them
 * through a Parcel. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailDeliveryImInfoBean(
    val mobile: String?,
    val sessionId: String?,
    val checkDeviceVersion: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(sessionId)
        // The nullable flag goes out as a presence int plus a value int only when present, so true
        // writes 1,1 and null writes 0. The constructor reads in that same order.
        if (checkDeviceVersion != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (checkDeviceVersion!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailDeliveryImInfoBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailDeliveryImInfoBean {
            return OrderDetailDeliveryImInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailDeliveryImInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
