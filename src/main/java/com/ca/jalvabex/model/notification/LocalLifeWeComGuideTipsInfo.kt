/*
 * Parcelable pair of icon and text strings for one guide tip; writeToParcel writes icon then text,
 * and CREATOR reads them back in that same order.
 */
package com.ca.jalvabex.model.notification

import android.os.Parcel
import android.os.Parcelable

class LocalLifeWeComGuideTipsInfo(
        val icon: String?,
        val text: String?)  : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocalLifeWeComGuideTipsInfo> = object : Parcelable.Creator<LocalLifeWeComGuideTipsInfo> {
            override fun createFromParcel(parcel: Parcel): LocalLifeWeComGuideTipsInfo {
                // LocalLifeWeComGuideModel reads tips inline from its own parcel, so this must
                // read exactly the two strings written.
                return LocalLifeWeComGuideTipsInfo(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LocalLifeWeComGuideTipsInfo?> {
                return arrayOfNulls(size)
            }

        }

    }
}
