/*
 * A restaurant list item that carries a title, so a title entry can sit wherever a
 * RestaurantListItemBean is expected. Its parcel form holds only the title.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

class RestaurantFavouriteModuleBean (val title:String?): RestaurantListItemBean(),Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the title is written, so any inherited fields are not restored by CREATOR.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantFavouriteModuleBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantFavouriteModuleBean =
                RestaurantFavouriteModuleBean(
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<RestaurantFavouriteModuleBean?> = arrayOfNulls(size)
        }
    }
}
