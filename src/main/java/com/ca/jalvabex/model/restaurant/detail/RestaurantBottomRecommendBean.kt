/*
 * Carries an optional list of recommended restaurants and parcels it as a 1/0 presence flag, the
 * count, then each MiniRestaurantItemBean written by its own writeToParcel. createFromParcel reads
 * the same layout and uses MiniRestaurantItemBean.CREATOR for each entry, so the item format is
 * defined there.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

data class RestaurantBottomRecommendBean(
    val restaurantList: List<MiniRestaurantItemBean>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        restaurantList?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantBottomRecommendBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantBottomRecommendBean {
            // Stays null when the flag is 0, so a missing list round-trips as null instead of
            // empty.
            var _rstList: List<MiniRestaurantItemBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                _rstList = ArrayList<MiniRestaurantItemBean>(size).apply {
                    repeat(size) {
                        add(MiniRestaurantItemBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return RestaurantBottomRecommendBean(_rstList)
        }

        override fun newArray(size: Int): Array<RestaurantBottomRecommendBean?> {
            return arrayOfNulls(size)
        }
    }
}
