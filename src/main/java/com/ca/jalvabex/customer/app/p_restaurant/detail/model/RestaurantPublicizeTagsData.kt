/*
 * Wraps a single nullable tag title and carries it through a Parcel as one string.
 * Parcel.writeString and readString also handle null, so no presence flag is needed.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

class RestaurantPublicizeTagsData(
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantPublicizeTagsData> {
        override fun createFromParcel(parcel: Parcel): RestaurantPublicizeTagsData {
            return RestaurantPublicizeTagsData(parcel.readString())
        }

        override fun newArray(size: Int): Array<RestaurantPublicizeTagsData?> {
            return arrayOfNulls(size)
        }
    }
}
