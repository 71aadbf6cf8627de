/*
 * Carries the type and result strings that the QR code result endpoint returns inside its response
 * wrapper. Both are parcelled as nullable strings, type first, and the parcel constructor reads
 * them back in that order.
 */
package com.ca.jalvabex.customer.app.qrcodescan.model

import android.os.Parcel
import android.os.Parcelable

data class QrCodeResultBean(
    val type: String?,
    val result: String?
) :Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(result)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QrCodeResultBean> {
        override fun createFromParcel(parcel: Parcel): QrCodeResultBean {
            return QrCodeResultBean(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
