/*
 * Groups a title, a link and a list of restaurant records, and parcels them. The title and link
 * are written first, then the list size, then each item in list order through the item's own
 * writeToParcel. createFromParcel reads in that same order and uses the size to know how many
 * items to rebuild through EnRecommendRestaurantData.CREATOR.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcel
import android.os.Parcelable

data class EnRecommendRestaurantsModel(
    val title: String?,
    val link: String?,
    val restaurantList: List<EnRecommendRestaurantData>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnRecommendRestaurantsModel> = Creator()
    }

    class Creator : Parcelable.Creator<EnRecommendRestaurantsModel> {
        override fun createFromParcel(parcel: Parcel): EnRecommendRestaurantsModel {
            val title = parcel.readString()
            val link = parcel.readString()
            val restaurantList = parcel.let {
                // This count must match the number of item records that follow; a count of 0
                // produces an empty list.
                val size = it.readInt()
                mutableListOf<EnRecommendRestaurantData>().apply {
                    for (i in 0 until size) {
                        add(EnRecommendRestaurantData.CREATOR.createFromParcel(it))
                    }
                }
            }
            return EnRecommendRestaurantsModel(title, link, restaurantList)
        }

        override fun newArray(size: Int): Array<EnRecommendRestaurantsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
        // The size goes before the items so the reader knows where the list ends, e.g. 2 followed
        // by two item records.
        parcel.writeInt(restaurantList.size)
        restaurantList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
