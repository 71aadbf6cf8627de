/*
 * Carries a recommended goods name and its liked count as nullable strings, and lets the pair pass
 * between Android components through a Parcel. writeToParcel writes the two strings, and the
 * private Parcel constructor reads them back in the same order; CREATOR uses that constructor to
 * rebuild instances.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreRecommendGoodsTagInfo(
    val recommendGoodsName:String?,
    val recommendGoodsLikedCount:String?):Parcelable{

    /**
     * Reads the name and then the count, in the order writeToParcel wrote them; swapping the two
     * reads would silently exchange the values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recommendGoodsName)
        parcel.writeString(recommendGoodsLikedCount)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantInStoreRecommendGoodsTagInfo> =
            object :Parcelable.Creator<RestaurantInStoreRecommendGoodsTagInfo>{
                override fun createFromParcel(parcel: Parcel): RestaurantInStoreRecommendGoodsTagInfo {
                    return RestaurantInStoreRecommendGoodsTagInfo(parcel)
                }

                override fun newArray(size: Int): Array<RestaurantInStoreRecommendGoodsTagInfo?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
