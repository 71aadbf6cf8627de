/*
 * Parcels a nullable list of nullable coupon wrappers, so a null list, an empty list and null
 * entries each survive a round trip. The reader always rebuilds a present list as an ArrayList.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantCouponListData(val couponList: List<RestaurantCouponData?>?):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is a presence flag, then the size, then for each element a presence flag followed
     * by that element's data; for the list [a, null] it is 1, 2, 1, a's data, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (couponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponList.size)
            couponList.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantCouponListData> {
        override fun createFromParcel(parcel: Parcel): RestaurantCouponListData {
            // Stays null when the first flag is 0, so an absent list is not turned into an empty
            // one.
            var list: MutableList<RestaurantCouponData?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList<RestaurantCouponData?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else RestaurantCouponData.CREATOR.createFromParcel(parcel))
                }
            }
            return RestaurantCouponListData(
                    list
            )
        }

        override fun newArray(size: Int): Array<RestaurantCouponListData?> {
            return arrayOfNulls(size)
        }
    }
}
