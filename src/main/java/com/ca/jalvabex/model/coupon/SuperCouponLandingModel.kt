/*
 * Wraps a coupon page result: a total, a coupon list and an optional daily boost. These are
 * parcelled with presence flags so that nulls survive. The boost is written inline through its own
 * writeToParcel and read through its CREATOR, so the field orders in both models must stay in
 * step.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class SuperCouponLandingModel(
    val total: Int?,
    val couponList: MutableList<Coupon>?,
    val dailyBoost: SuperCouponBoostModel?
): Parcelable {
    /**
     * Falls back to 0 when total is null: null gives 0, and 7 gives 7.
     */
    val couponsNum get() = if (total == null) 0 else total

    /**
     * This is not parcelled, so it is lost across a parcel round trip.
     */
    var couponListData: List<SuperCouponListItemData>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        // Writes the flag, then the size, then each coupon. The reader loops that many times, so a
        // mismatch between the size and the coupons written would misalign every later read.
        if (couponList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponList.size)
            couponList.forEach {
                it.writeToParcel(parcel, p1)
            }
        }

        if (dailyBoost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyBoost.writeToParcel(parcel, p1)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuperCouponLandingModel> {
        override fun createFromParcel(parcel: Parcel): SuperCouponLandingModel {
            // Reads total, couponList and dailyBoost in write order. For example, total 3 with
            // both others null reads the ints 1, 3, 0, 0.
            return SuperCouponLandingModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val length = parcel.readInt()
                    val list = mutableListOf<Coupon>()
                    for (i in 0 until length) {
                        list.add(parcelableCreator<Coupon>().createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else SuperCouponBoostModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SuperCouponLandingModel?> {
            return arrayOfNulls(size)
        }
    }
}
