/*
 * Carries the display data for one restaurant block (title, subtitle, background URL, skin code
 * and a nested restaurant) and flattens it into a Parcel so Android components can pass it along.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

data class RestaurantBlockDataBean(
    val title: String? = null,
    val subTitle: String? = null,
    val bgUrl: String? = null,
    val skinCode: String? = null,
    val restaurant: MiniRestaurantItemBean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings and then the restaurant in a fixed order; createFromParcel reads
     * them back by position, so both orders must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(subTitle)
            writeString(bgUrl)
            writeString(skinCode)
            writeParcelable(restaurant, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantBlockDataBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantBlockDataBean {
            // The restaurant is read with this class's class loader; a null restaurant was written
            // as null and comes back as null.
            return RestaurantBlockDataBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(RestaurantBlockDataBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RestaurantBlockDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
