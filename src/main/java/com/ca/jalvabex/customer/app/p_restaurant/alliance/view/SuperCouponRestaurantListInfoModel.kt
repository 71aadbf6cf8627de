/*
 * Carries a super coupon's type, category and coupon id between Android components as a
 * Parcelable. writeToParcel and CREATOR must stay in step. The three nullable strings are written
 * and read back in one fixed order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import android.os.Parcel
import android.os.Parcelable

data class SuperCouponRestaurantListInfoModel(
    val superCouponType: String? = null,
    val superCouponCategory: String? = null,
    val couponId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperCouponRestaurantListInfoModel> =
            object : Parcelable.Creator<SuperCouponRestaurantListInfoModel> {
                // Reads by position only. If writeToParcel is reordered without matching this,
                // values are swapped silently rather than failing.
                override fun createFromParcel(parcel: Parcel): SuperCouponRestaurantListInfoModel =
                    SuperCouponRestaurantListInfoModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<SuperCouponRestaurantListInfoModel?> =
                    arrayOfNulls(size)
            }

    }

    override fun describeContents(): Int =   0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(superCouponType)
        writeString(superCouponCategory)
        writeString(couponId)

    }

}
