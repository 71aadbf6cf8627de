/*
 * Parcels a keyword address query with a map point, an optional country code and page source, and
 * an optional user position.
 */
package com.ca.jalvabex.model.address.request

import android.os.Parcel
import android.os.Parcelable

class QueryAddressByKeyWordRequest(
    val lat: Double,
    val lon: Double,
    val keyword: String,
    val countryCode: String?,
    val pageSource: String?,
    val userLat: Double?,
    val userLon: Double?
) : Parcelable {
    /**
     * A nullable double cannot go through writeDouble directly, so each one is preceded by an int
     * flag. A 0 means absent with nothing after it, and a 1 means a double follows. For example,
     * userLat 43.6 with userLon null writes 1, 43.6, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(keyword)
        parcel.writeString(countryCode)
        parcel.writeString(pageSource)
        if (userLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(userLat)
        }
        if (userLon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(userLon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryAddressByKeyWordRequest> {
        override fun createFromParcel(source: Parcel?): QueryAddressByKeyWordRequest {
            // Each flag is read before its double inside the same argument, and arguments evaluate
            // left to right, so the slots line up with writeToParcel. The keyword is asserted
            // non-null and throws if it reads as null.
            return QueryAddressByKeyWordRequest(
                source!!.readDouble(),
                source.readDouble(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<QueryAddressByKeyWordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
