/*
 * Holds five nullable display strings and moves them through an Android Parcel. It is a plain
 * class rather than a data class, so instances compare by identity.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

class SuperCouponSwelledData(
    val currency: String?,
    val fixed: String?,
    val ruleString: String?,
    val expiredTime: String?,
    val subsidyAmountDesc: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the five readString calls in createFromParcel. Parcel
     * handles null strings itself, so no presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(currency)
        parcel.writeString(fixed)
        parcel.writeString(ruleString)
        parcel.writeString(expiredTime)
        parcel.writeString(subsidyAmountDesc)
    }

    companion object CREATOR : Parcelable.Creator<SuperCouponSwelledData> {
        override fun createFromParcel(parcel: Parcel): SuperCouponSwelledData {
            return SuperCouponSwelledData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuperCouponSwelledData?> {
            return arrayOfNulls(size)
        }
    }
}
