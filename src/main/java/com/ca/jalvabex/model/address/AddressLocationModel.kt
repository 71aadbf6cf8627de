/*
 * Holds a latitude and a longitude as nullable strings and parcels them as two strings.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

data class AddressLocationModel(
    val lat: String?,
    val lon: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressLocationModel> =
            object : Parcelable.Creator<AddressLocationModel> {
                override fun createFromParcel(parcel: Parcel): AddressLocationModel =
                    with(parcel) {
                        // Fields are read in the order writeToParcel writes them, lat then lon;
                        // changing the order on either side swaps the values.
                        AddressLocationModel(
                            parcel.readString(),
                            parcel.readString(),
                        )
                    }

                override fun newArray(size: Int): Array<AddressLocationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // writeString accepts null, so a missing coordinate comes back as null.
        writeString(lat)
        writeString(lon)
    }
}
