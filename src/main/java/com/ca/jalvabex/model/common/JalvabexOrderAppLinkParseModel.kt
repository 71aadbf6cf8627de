/*
 * Carries nine nullable fields (six strings, then latitude, longitude and city) and makes them
 * Parcelable. writeToParcel and the private Parcel constructor must keep the same field order.
 * Each Double is preceded by an int flag marking whether a value follows. The CREATOR object
 * rebuilds instances through that constructor.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class JalvabexOrderAppLinkParseModel(
    val ftLink: String?,
    val rwgToken: String?,
    val storeId: String?,
    val fChannel: String?,
    val country: String?,
    val wechatId: String?,
    val lat: Double?,
    val lng: Double?,
    val city: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalvabexOrderAppLinkParseModel> = object : Parcelable.Creator<JalvabexOrderAppLinkParseModel> {
            override fun createFromParcel(source: Parcel): JalvabexOrderAppLinkParseModel {
                return JalvabexOrderAppLinkParseModel(source)
            }

            override fun newArray(size: Int): Array<JalvabexOrderAppLinkParseModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 means lat was null and nothing else is read for it. Otherwise the next
            // double is read, so 1 followed by 31.2 gives 31.2.
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            // Longitude uses the same flag scheme and is read after latitude, because
            // writeToParcel writes latitude first.
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ftLink)
        dest.writeString(rwgToken)
        dest.writeString(storeId)
        dest.writeString(fChannel)
        dest.writeString(country)
        dest.writeString(wechatId)
        // Each coordinate is written as a flag, plus the double only when it is non-null. This
        // matches the reads in the constructor exactly.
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
        dest.writeString(city)
    }
}
