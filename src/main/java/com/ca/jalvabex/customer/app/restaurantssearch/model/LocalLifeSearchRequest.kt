/*
 * Carries the parameters of a search request (keyword, session, entrance source, first-page flag,
 * theme code) and parcels them. The fields are written and read in declaration order, and
 * cacheData is left out of the parcel.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

data class LocalLifeSearchRequest (
        var searchKeyword: String?,
        var sessionId: String?,
        var entranceSource: String?,
        var isFirstPage: Boolean = false,
        var themeCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()) {
    }

    /**
     * Declared in the body rather than the constructor, so it is not parcelled and plays no part
     * in the data class's equals, hashCode, copy or toString. An unparcelled copy therefore starts
     * with cacheData null.
     */
    var cacheData : SearchResultBaseInfo? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKeyword)
        parcel.writeString(sessionId)
        parcel.writeString(entranceSource)
        // The read side uses readInt() != 0, so any nonzero int restores as true.
        parcel.writeInt(if (isFirstPage) 1 else 0)
        parcel.writeString(themeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to a static field of that name, which is where Parcelable
     * lookup expects the creator.
     */
    companion object CREATOR : Parcelable.Creator<LocalLifeSearchRequest> {
        override fun createFromParcel(parcel: Parcel): LocalLifeSearchRequest {
            return LocalLifeSearchRequest(parcel)
        }

        override fun newArray(size: Int): Array<LocalLifeSearchRequest?> {
            return arrayOfNulls(size)
        }
    }

}
