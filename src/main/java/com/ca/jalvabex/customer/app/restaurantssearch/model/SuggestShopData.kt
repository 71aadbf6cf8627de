/*
 * Bundles a shop's status, state label and style tag into a Parcelable. Each nested object comes
 * after a 0 or 1 presence flag and is written through its own writeToParcel rather than
 * writeParcelable, so no class name is stored. The constructor rebuilds each object with that
 * type's CREATOR, in the same order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

class SuggestShopData(
    val restaurantStatus: SearchResultRestaurantStatus?,
    val restaurantStateLabel: String?,
    val styleTag: SearchResultRestaurantTags?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (restaurantStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The status is written inline into this same parcel, so its CREATOR must consume
                // exactly these bytes before the label string is read.
                restaurantStatus.writeToParcel(this, flags)
            }
            writeString(restaurantStateLabel)
            if (styleTag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                styleTag.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SuggestShopData> {
        override fun createFromParcel(parcel: Parcel): SuggestShopData {
            return SuggestShopData(parcel)
        }

        override fun newArray(size: Int): Array<SuggestShopData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        restaurantStatus = if (parcel.readInt() == 0) null else SearchResultRestaurantStatus.CREATOR.createFromParcel(
            parcel
        ),
        restaurantStateLabel = parcel.readString(),
        styleTag = if (parcel.readInt() == 0) null else SearchResultRestaurantTags.CREATOR.createFromParcel(
            parcel
        )
    )
}
