/*
 * Holds one nullable flag saying whether a super coupon is upgraded, and parcels it as a presence
 * int followed by a 1/0 value.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantSuperCouponInfo(val isUpgraded: Boolean?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // All three states survive the round trip: null writes only 0, true writes 1 then 1, and
        // false writes 1 then 0.
        when (isUpgraded) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isUpgraded) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantSuperCouponInfo> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                RestaurantSuperCouponInfo(
                    if (readInt() == 0) null else readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RestaurantSuperCouponInfo?> = arrayOfNulls(size)
        }
    }
}
