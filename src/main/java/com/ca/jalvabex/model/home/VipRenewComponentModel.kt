/*
 * Holds four nullable strings for a renew component and implements Parcelable: writeToParcel
 * writes them in declaration order, and CREATOR reads them back in that order.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class VipRenewComponentModel(
    val title: String?,
    val subTitle: String?,
    val btnTitle: String?,
    val btnLink: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(btnTitle)
        parcel.writeString(btnLink)
    }

    /**
     * Zero signals that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipRenewComponentModel> {
        override fun createFromParcel(parcel: Parcel): VipRenewComponentModel {
            return VipRenewComponentModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size, whose slots the caller fills.
         */
        override fun newArray(size: Int): Array<VipRenewComponentModel?> {
            return arrayOfNulls(size)
        }
    }
}
