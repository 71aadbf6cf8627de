/*
 * Carries the four identifiers of a coupon purchase and flattens them to and from an Android
 * Parcel. The secondary constructor reads the strings in the same order writeToParcel writes them,
 * and CREATOR delegates to that constructor, so a new field must be written and read at the same
 * position.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class CouponPurchaseModel(
    val sn: String?,
    val couponPackageId: String?,
    val payOrderId: String?,
    val orderBizId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sn)
        parcel.writeString(couponPackageId)
        parcel.writeString(payOrderId)
        parcel.writeString(orderBizId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponPurchaseModel> {
        override fun createFromParcel(parcel: Parcel): CouponPurchaseModel {
            return CouponPurchaseModel(parcel)
        }

        override fun newArray(size: Int): Array<CouponPurchaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
