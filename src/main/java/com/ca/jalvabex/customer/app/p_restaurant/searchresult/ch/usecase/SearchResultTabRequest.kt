/*
 * Parcelable holder for one nullable search keyword, written to and read from a Parcel as a single
 * string.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase

import android.os.Parcel
import android.os.Parcelable

data class SearchResultTabRequest(
    val keyword: String?,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a new field needs matching changes in
     * both.
     */
    constructor(parcel: Parcel) : this(
        keyword = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.keyword)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultTabRequest> {
        override fun createFromParcel(parcel: Parcel): SearchResultTabRequest {
            return SearchResultTabRequest(parcel)
        }

        override fun newArray(size: Int): Array<SearchResultTabRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
