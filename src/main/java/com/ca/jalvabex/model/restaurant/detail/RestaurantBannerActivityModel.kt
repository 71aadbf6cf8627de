/*
 * Wraps an optional list of banner items and parcels it as a presence flag, a size and each item's
 * own six-string block. The list type allows no null items, so no per-item marker is written, and
 * the reader hands each item to RestaurantBannerActivityItemModel.CREATOR.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

class RestaurantBannerActivityModel(val list: List<RestaurantBannerActivityItemModel>?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        list?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            list.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR :
        Parcelable.Creator<RestaurantBannerActivityModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantBannerActivityModel {
            // A leading 0 restores a null list rather than an empty one, so callers can still tell
            // missing from empty; a flag of 1 with size 0 gives an empty list.
            val list: List<RestaurantBannerActivityItemModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList<RestaurantBannerActivityItemModel>(size).apply {
                    for (idx in 0 until size) {
                        add(RestaurantBannerActivityItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return RestaurantBannerActivityModel(list)
        }

        override fun newArray(size: Int): Array<RestaurantBannerActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
