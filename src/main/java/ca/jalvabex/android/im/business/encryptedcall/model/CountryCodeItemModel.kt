/*
 * Pairs a mobile country code with a country name and makes the pair Parcelable. writeToParcel and
 * the Parcel constructor both handle the code first and the name second, so any new field must be
 * added to both in the same position.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

data class CountryCodeItemModel(val mobileCountryCode: String?, val countryName: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileCountryCode)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework uses CREATOR to rebuild instances. newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CountryCodeItemModel> {
        override fun createFromParcel(parcel: Parcel): CountryCodeItemModel {
            return CountryCodeItemModel(parcel)
        }

        override fun newArray(size: Int): Array<CountryCodeItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
