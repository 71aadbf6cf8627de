/*
 * Holds the two coupon texts that the dialog shows, with save in the price view and over in the
 * info view. Both are parcelled as nullable strings, over before save, and the parcel constructor
 * reads them in that order.
 */
package com.ca.jalvabex.customer.app.qrcodescan.model

import android.os.Parcel
import android.os.Parcelable

data class CouponBean(val over: String?, val save: String?) :Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(over)
        parcel.writeString(save)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CouponBean> {
        override fun createFromParcel(parcel: Parcel): CouponBean {
            return CouponBean(parcel)
        }

        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
