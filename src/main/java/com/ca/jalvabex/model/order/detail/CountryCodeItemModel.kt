/*
 * Holds a nullable dialing code and country name pair and moves it through an Android Parcel as
 * two strings in a fixed order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class CountryCodeItemModel(
    /**
     * mobileCountryCode : +1
     * countryName : 加拿大
     */
    val mobileCountryCode: String?,
    val countryName: String?
): Parcelable {
    /**
     * The read order must match writeToParcel, dialing code first and then country name, or the
     * two values come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileCountryCode)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCodeItemModel> {
        override fun createFromParcel(parcel: Parcel): CountryCodeItemModel {
            return CountryCodeItemModel(parcel)
        }

        /**
         * Returns an array of nulls that the Parcel framework fills in.
         */
        override fun newArray(size: Int): Array<CountryCodeItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
