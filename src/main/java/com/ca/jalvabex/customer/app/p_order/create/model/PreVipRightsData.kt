/*
 * Holds four optional display strings for a VIP rights preview and lets them travel between
 * Android components inside a Parcel, written and read back in one fixed field order.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcel
import android.os.Parcelable

data class PreVipRightsData(
        val subheading: String?,
        val detailTitle: String?,
        val detailDesc: String?,
        val detailAmount: String?
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel: subheading, detailTitle,
     * detailDesc, detailAmount; reordering either side would silently swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subheading)
        parcel.writeString(detailTitle)
        parcel.writeString(detailDesc)
        parcel.writeString(detailAmount)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreVipRightsData> {
        override fun createFromParcel(parcel: Parcel): PreVipRightsData {
            return PreVipRightsData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreVipRightsData?> {
            return arrayOfNulls(size)
        }
    }
}
