/*
 * Pairs a token with a price string and parcels both as two strings in a fixed order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PriceInfo(
    val token: String?,
    val price: String?
) : Parcelable {
    /**
     * Reads token before price to match writeToParcel. Either may come back null, since readString
     * and writeString accept null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(token)
            writeString(price)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceInfo> {
        override fun createFromParcel(parcel: Parcel): PriceInfo {
            return PriceInfo(parcel)
        }

        override fun newArray(size: Int): Array<PriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
