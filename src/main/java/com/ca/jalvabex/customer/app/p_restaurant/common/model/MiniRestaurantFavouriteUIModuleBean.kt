/*
 * Holds the state of one row in a favourites list: a view type, an optional title and an optional
 * restaurant.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

class MiniRestaurantFavouriteUIModuleBean : Parcelable {
    /**
     * Defaults to TYPE_NORMAL's code 0. TYPE_TITLE uses code 1.
     */
    var viewType: Int = RestaurantFavouriteListItemType.TYPE_NORMAL.code
    var viewTitle: String? = null
    var restaurant: MiniRestaurantItemBean? = null

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiniRestaurantFavouriteUIModuleBean> {
            override fun createFromParcel(parcel: Parcel): MiniRestaurantFavouriteUIModuleBean =
                MiniRestaurantFavouriteUIModuleBean().apply {
                    parcel.readInt()
                }

            override fun newArray(size: Int): Array<MiniRestaurantFavouriteUIModuleBean?> = arrayOfNulls(size)
        }
    }
}
