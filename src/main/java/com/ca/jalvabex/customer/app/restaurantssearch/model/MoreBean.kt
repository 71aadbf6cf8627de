/*
 * Holds a title and link pair and parcels them as two strings, title first.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class MoreBean(
        val title: String?,
        val link: String?
) : Parcelable {
    /**
     * Reads title then link, matching writeToParcel; swapping either side would exchange the two
     * values on restore.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoreBean> {
            override fun createFromParcel(parcel: Parcel): MoreBean {
                return MoreBean(parcel)
            }

            override fun newArray(size: Int): Array<MoreBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
