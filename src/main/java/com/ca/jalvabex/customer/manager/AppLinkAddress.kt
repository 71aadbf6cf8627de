/*
 * Carries an address taken from an app link: a required city plus an optional country, wechatId,
 * coordinates and batch number, and it can be parcelled between components. checkAddressValid
 * requires every field except batchNo to be present, and the two strings must also be non-blank.
 * writeToParcel writes each nullable number as a 0/1 presence flag followed by the value, and the
 * Creator reads them back in that same order.
 */
package com.ca.jalvabex.customer.manager

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class AppLinkAddress(
    val city: String,
    val country: String? = null,
    val wechatId: Int? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val batchNo: String? = null
) : Parcelable {

    fun checkAddressValid(): Boolean {
        return city.isNotNullOrEmptyOrBlank() && country.isNotNullOrEmptyOrBlank() && wechatId != null && lat != null && lng != null
    }

    /**
     * batchNo is left out of this text.
     */
    override fun toString(): String {
        return "AppLinkAddress(lng=$lng, lat=$lat, wechatId=$wechatId, country=$country, city='$city')"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(country)
        // Example: wechatId=7 writes 1 then 7, while null writes only 0, so the reader must check
        // the flag before reading a value.
        if (wechatId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wechatId)
        }

        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }

        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lng)
        }

        dest.writeString(batchNo)
    }

    class Creator : Parcelable.Creator<AppLinkAddress> {
        override fun createFromParcel(parcel: Parcel): AppLinkAddress {
            return AppLinkAddress(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppLinkAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
