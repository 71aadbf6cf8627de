/*
 * Carries a tag's style type and title through Android Parcels. writeToParcel writes the two
 * strings in order, and the private constructor reads them back in that same order, so the two
 * sides must change together.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Class for holding the style type and title of a restaurant tag
 */
class SearchResultRestaurantTags(
    val styleType: String?,
    val title: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(styleType)
            writeString(title)
        }
    }

    /**
     * SuggestShopData also calls this creator directly to rebuild a nested tag from its own
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultRestaurantTags> {
        override fun createFromParcel(parcel: Parcel): SearchResultRestaurantTags {
            return SearchResultRestaurantTags(parcel)
        }

        override fun newArray(size: Int): Array<SearchResultRestaurantTags?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        styleType = parcel.readString(),
        title = parcel.readString()
    )
}
