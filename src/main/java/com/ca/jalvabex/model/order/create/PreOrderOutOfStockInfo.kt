/*
 * Holds one out-of-stock option as a text/value pair that can travel through a Parcel. It is also
 * written inside the out-of-stock entity's list.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderOutOfStockInfo(
    val text: String?,
    val value: String?,
):Parcelable {

    /**
     * Writes text, then value, each possibly null; createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderOutOfStockInfo> {
        override fun createFromParcel(parcel: Parcel): PreOrderOutOfStockInfo {
            return PreOrderOutOfStockInfo(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PreOrderOutOfStockInfo?> {
            return arrayOfNulls(size)
        }
    }

}
