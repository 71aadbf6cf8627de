/*
 * Wraps a single, possibly null, restaurant so it can be passed in a Parcel. The whole payload is
 * handed to the restaurant's own Parcelable handling, and CREATOR rebuilds the wrapper from it.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

data class MiniRestaurantFavouriteListItemBlockBean(
    val restaurant: MiniRestaurantItemBean?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the class name before the object's data, or a null marker when
        // restaurant is null, so readParcelable can rebuild the right type with this class's
        // loader.
        dest.writeParcelable(restaurant, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiniRestaurantFavouriteListItemBlockBean> {
            override fun createFromParcel(parcel: Parcel): MiniRestaurantFavouriteListItemBlockBean =
                MiniRestaurantFavouriteListItemBlockBean(parcel.readParcelable(MiniRestaurantFavouriteListItemBlockBean::class.java.classLoader),
               )

            override fun newArray(size: Int): Array<MiniRestaurantFavouriteListItemBlockBean?> = arrayOfNulls(size)
        }
    }
}
