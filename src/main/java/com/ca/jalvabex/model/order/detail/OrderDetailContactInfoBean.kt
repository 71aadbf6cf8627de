/*
 * Carries an order's contact and owner phone details with an optional isOther flag, and moves them
 * through an Android Parcel. The Parcel constructor must read in exactly the order writeToParcel
 * writes. That order is seven strings, then a presence int for the flag, then a value int only
 * when the flag is present. CREATOR builds instances through that constructor.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailContactInfoBean(
    val contactName: String?,
    val mobile: String?,
    val countryName: String?,
    val countryCode: String?,
    val ownerMobile: String?,
    val ownerCountryCode: String?,
    val ownerCountryName: String?,
    val isOther: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .let { if (it == 0) null else parcel.readInt() != 0 })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactName)
        parcel.writeString(mobile)
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        parcel.writeString(ownerMobile)
        parcel.writeString(ownerCountryCode)
        parcel.writeString(ownerCountryName)
        // For isOther = false this writes 1 then 0, and for null it writes just 0. The constructor
        // reads a second int only after a nonzero first one.
        parcel.writeInt(isOther. let { if (it == null) 0 else 1  })
            if (isOther != null) parcel.writeInt(if (isOther) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailContactInfoBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailContactInfoBean {
            return OrderDetailContactInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailContactInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
