/*
 * Carries a city name, coordinate and country code between components as a Parcelable. CREATOR
 * reads a string, a parcelable and a string, in the same order writeToParcel writes them.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.os.Parcel
import android.os.Parcelable
import com.jalvabex.ca.map.model.LatLngCompat

data class AddressSearchInputCardViewModel(
    val cityName: String?,
    val latLngCompat: LatLngCompat?,
    val countryCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressSearchInputCardViewModel> {
            // The read order must match writeToParcel exactly, or fields would be shifted into the
            // wrong properties.
            override fun createFromParcel(parcel: Parcel) = AddressSearchInputCardViewModel(
                parcel.readString(),
                parcel.readParcelable(AddressSearchInputCardViewModel::class.java.classLoader),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<AddressSearchInputCardViewModel>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeParcelable(latLngCompat, flags)
        parcel.writeString(countryCode)
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
