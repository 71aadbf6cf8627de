/*
 * Holds a nullable list of coupon strings and parcels it as a single string list.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable

/**
 * 礼金包
 */
data class OrderSuccessCouponPackage(val chargeCoupons: List<String>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records a null list differently from an empty one, so
        // createStringArrayList restores null as null and empty as empty.
        parcel.writeStringList(chargeCoupons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSuccessCouponPackage> {
        override fun createFromParcel(parcel: Parcel): OrderSuccessCouponPackage {
            return OrderSuccessCouponPackage(parcel)
        }

        override fun newArray(size: Int): Array<OrderSuccessCouponPackage?> {
            return arrayOfNulls(size)
        }
    }

}
