/*
 * Describes the outcome of a scan: its type, a link, an optional popup and fChannel. It is what
 * the coupon dialog reads from. When made Parcelable, the popup is written as a 1 or 0 flag
 * followed by its fields inline.
 */
package com.ca.jalvabex.customer.app.qrcodescan.model

import android.os.Parcel
import android.os.Parcelable

data class QrCodeScanBean(
    val type: String?,
    val link: String?,
    val popup: PopupBean?,
    val fChannel: String?
) :Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else PopupBean(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(link)
        popup?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // fChannel is written after the popup, so it has to be the last value read in the parcel
        // constructor.
        parcel.writeString(fChannel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrCodeScanBean> {
        override fun createFromParcel(parcel: Parcel): QrCodeScanBean {
            return QrCodeScanBean(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeScanBean?> {
            return arrayOfNulls(size)
        }
    }
}
