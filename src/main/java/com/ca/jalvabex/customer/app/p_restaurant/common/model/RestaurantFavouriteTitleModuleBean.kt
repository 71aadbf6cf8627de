/*
 * Parcelable holder for a nullable title string. The title is the only value written, and CREATOR
 * reads it back into a new instance.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

class RestaurantFavouriteTitleModuleBean(val title:String?): Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString handles null, so a missing title comes back as null.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantFavouriteTitleModuleBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantFavouriteTitleModuleBean =
                RestaurantFavouriteTitleModuleBean(
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<RestaurantFavouriteTitleModuleBean?> = arrayOfNulls(size)
        }
    }
}
