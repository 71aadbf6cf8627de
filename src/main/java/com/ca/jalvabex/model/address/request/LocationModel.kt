/*
 * Holds latitude and longitude as strings and parcels them as two consecutive strings.
 */
package com.ca.jalvabex.model.address.request

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
    val lat: String,
    val lng: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(source: Parcel?): LocationModel {
            // Both reads are asserted non-null, so a null parcel or a null string in either slot
            // throws NullPointerException instead of building a model.
            return LocationModel(source!!.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
