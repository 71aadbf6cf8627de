/*
 * Wraps one nullable RestaurantInStoreCardViewBean so it can be parceled. CREATOR is the companion
 * object itself, and reading uses readParcelable with this class's loader to restore what
 * writeToParcel wrote.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.search.RestaurantInStoreCardViewBean

data class RestaurantInStoreBannerBean(
    val merchantInfo: RestaurantInStoreCardViewBean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RestaurantInStoreBannerBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantInStoreBannerBean {
            return RestaurantInStoreBannerBean(
                parcel.readParcelable(RestaurantInStoreBannerBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RestaurantInStoreBannerBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null merchantInfo is written as a null Parcelable and read back as null.
        dest.writeParcelable(merchantInfo, flags)
    }

}
