/*
 * Product subtotal row with two nullable strings, parceled as desc then exclusive.
 * createFromParcel reads them back in that order, since Kotlin evaluates arguments left to right,
 * so swapping the writes would swap the fields.
 */
package com.ca.jalvabex.customer.app.order.model

import android.os.Parcel
import android.os.Parcelable

class ConfirmOrderProductSubtotal(
    val desc: String?,
    val exclusive: String?
) : ConfirmOrderBaseSubtotalEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(desc)
            writeString(exclusive)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfirmOrderProductSubtotal> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderProductSubtotal {
            return ConfirmOrderProductSubtotal(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ConfirmOrderProductSubtotal?> {
            return arrayOfNulls(size)
        }
    }
}
