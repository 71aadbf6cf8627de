/*
 * Parcels a coupon-exchange module made of a title, a description and a nullable list of nullable
 * coupon items. The strings go first, then a list presence flag, the size, and a flag for each
 * entry, followed by that coupon's own data when it is non-null. The Parcel constructor reverses
 * exactly this sequence. Coupon items are read through parcelableCreator, so their own format is
 * defined by that type and not here.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RestaurantPointsExchangeCouponBean(
        val title: String?,
        val desc: String?,
        val coupons: List<RestaurantPointsExchangeCouponItemBean?>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readInt().let {
        if (it == 0) null
        else {
            // When the flag is 0 no size follows; a written empty list produces the values 1, 0
            // and reads back as an empty list, distinct from null.
            val size = parcel.readInt()
            ArrayList<RestaurantPointsExchangeCouponItemBean?>(size).apply {
                for (index in 0 until size) {
                    add(
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<RestaurantPointsExchangeCouponItemBean>().createFromParcel(parcel)
                    )
                }
            }
        }
    }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        // Each write here must mirror the constructor's reads step for step.
        coupons.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { coupon ->
                    if (coupon == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        coupon.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsExchangeCouponBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantPointsExchangeCouponBean {
                return RestaurantPointsExchangeCouponBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPointsExchangeCouponBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
