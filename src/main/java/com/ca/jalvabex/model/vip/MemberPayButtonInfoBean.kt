/*
 * Holds four nullable strings for a pay button with popup text and parcels them. writeToParcel and
 * the Parcel constructor both use the order title, dashPrice, popupContent, price. The parcel
 * carries no field markers, so the two orders must stay in step or values land in the wrong
 * properties.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberPayButtonInfoBean(
    val title: String?,
    val dashPrice: String?,
    val popupContent: String?,
    val price: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(dashPrice)
        parcel.writeString(popupContent)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPayButtonInfoBean> {
        override fun createFromParcel(parcel: Parcel): MemberPayButtonInfoBean {
            return MemberPayButtonInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MemberPayButtonInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
