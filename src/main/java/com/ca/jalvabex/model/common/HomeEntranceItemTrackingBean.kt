/*
 * Carries an optional key and value pair and parcels it as two strings. The key goes first and the
 * value second, and both write and read keep that order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class HomeEntranceItemTrackingBean(
        val optionKey: String?,
        val optionValue: String?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionKey)
        parcel.writeString(optionValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeEntranceItemTrackingBean> {
        override fun createFromParcel(parcel: Parcel): HomeEntranceItemTrackingBean {
            // Each readString may return null, matching a null written by writeString.
            return HomeEntranceItemTrackingBean(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<HomeEntranceItemTrackingBean?> {
            return arrayOfNulls(size)
        }
    }
}
