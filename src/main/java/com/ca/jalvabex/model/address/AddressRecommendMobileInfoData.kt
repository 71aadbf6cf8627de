/*
 * Holds one mobile number with its country code and country name, all nullable strings, and
 * parcels them as three strings. AddressDefaultContactModel writes and reads lists of these
 * through writeToParcel and CREATOR.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

data class AddressRecommendMobileInfoData(
    val mobile: String?,
    val mobileCountryCode: String?,
    val mobileCountryName: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressRecommendMobileInfoData> =
            object : Parcelable.Creator<AddressRecommendMobileInfoData> {
                override fun createFromParcel(parcel: Parcel): AddressRecommendMobileInfoData =
                    with(parcel) {
                        // Reads are positional (mobile, then code, then name) and must match the
                        // write order below, because a parcel carries no field names.
                        AddressRecommendMobileInfoData(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                        )
                    }

                override fun newArray(size: Int): Array<AddressRecommendMobileInfoData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(mobile)
        writeString(mobileCountryCode)
        writeString(mobileCountryName)
    }
}
