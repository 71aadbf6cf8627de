/*
 * Holds the title, the description text and the style code for a restaurant's status in search
 * results, and parcels them as three strings in constructor order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

class SearchResultRestaurantStatus(
    val subTitle: String?,//主标题
    val subDesc: String?,//副标题（文字标签)
    val styleType: String?//类型 0 关店 1 配送 2 自取
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchResultRestaurantStatus> {
        /**
         * styleType stays a raw string here, and its codes are not parsed or checked.
         */
        override fun createFromParcel(parcel: Parcel): SearchResultRestaurantStatus {
            return SearchResultRestaurantStatus(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchResultRestaurantStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so these fields need no presence flag, but createFromParcel must
     * read them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTitle)
        dest.writeString(subDesc)
        dest.writeString(styleType)
    }
}
