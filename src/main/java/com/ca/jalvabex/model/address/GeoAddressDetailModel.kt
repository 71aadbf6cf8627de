/*
 * Structured address from an address search, with six nullable text fields, parceled by hand.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that order.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

/**
 * 地址搜索结果的结构化地址
 */
data class GeoAddressDetailModel(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postalCode)
    }

    companion object CREATOR : Parcelable.Creator<GeoAddressDetailModel> {
        /**
         * Strings carry no names in a parcel, so this argument order must match the write order
         * exactly.
         */
        override fun createFromParcel(parcel: Parcel) = GeoAddressDetailModel(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<GeoAddressDetailModel?> = arrayOfNulls(size)
    }
}
