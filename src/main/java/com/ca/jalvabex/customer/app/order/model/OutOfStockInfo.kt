/*
 * One text/value pair parceled as two strings in that order with no presence flag.
 * OutOfStockEntity writes it inline, so changing this layout also changes the parent's parcel.
 */
package com.ca.jalvabex.customer.app.order.model

import android.os.Parcel
import android.os.Parcelable

data class OutOfStockInfo(
    val text: String?,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<OutOfStockInfo> {
        override fun createFromParcel(parcel: Parcel): OutOfStockInfo {
            return OutOfStockInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OutOfStockInfo?> {
            return arrayOfNulls(size)
        }
    }
}
