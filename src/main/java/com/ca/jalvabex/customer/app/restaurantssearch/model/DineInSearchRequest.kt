/*
 * Holds the parameters of one dine-in search request and passes them between Android components as
 * a Parcelable. The Parcel constructor reads businessType as an int and then the eight strings in
 * exactly the order writeToParcel writes them, so a new field must be added to both in the same
 * position.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class DineInSearchRequest(
    var businessType: Int = 2,
    var keyword: String?,
    var link:String?,
    var page:String?,
    var sessionId:String?,
    var controlSearchSource:String?,
    var source:String?,
    @Transient
    var rTraceId :String?,
    var themeCode :String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(businessType)
        dest.writeString(keyword)
        dest.writeString(link)
        dest.writeString(page)
        dest.writeString(sessionId)
        dest.writeString(controlSearchSource)
        dest.writeString(source)
        dest.writeString(rTraceId)
        dest.writeString(themeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DineInSearchRequest> {
        override fun createFromParcel(parcel: Parcel): DineInSearchRequest {
            return DineInSearchRequest(parcel)
        }

        override fun newArray(size: Int): Array<DineInSearchRequest?> {
            return arrayOfNulls(size)
        }
    }

}
