/*
 * Holds one banner or ad entry as a photo string and a link string, parceled as two nullable
 * strings in a fixed order.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandAdsItemData(
        val photo: String?,
        val link: String?
) : Parcelable {
    /**
     * Reads photo then link, the same order writeToParcel writes them; swapping either side would
     * exchange the two values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandAdsItemData> {
        override fun createFromParcel(parcel: Parcel): ErrandAdsItemData {
            return ErrandAdsItemData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandAdsItemData?> {
            return arrayOfNulls(size)
        }
    }
}
