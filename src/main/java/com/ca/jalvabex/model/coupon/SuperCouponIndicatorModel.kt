/*
 * Carries three nullable strings, name, type and shipping type, through an Android Parcel.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class SuperCouponIndicatorModel(
    val name: String?,
    val type: String?,
    val shippingType: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order. Reordering either side silently swaps values between fields, since all three are
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(shippingType)
    }

    companion object CREATOR : Parcelable.Creator<SuperCouponIndicatorModel> {
        override fun createFromParcel(parcel: Parcel): SuperCouponIndicatorModel {
            return SuperCouponIndicatorModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuperCouponIndicatorModel?> {
            return arrayOfNulls(size)
        }
    }
}
