/*
 * Carries an option key, value and title through Android Parcels. writeToParcel writes the three
 * nullable strings in declaration order, and CREATOR must read them in that same order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class ItemTrackingBean(val optionKey: String?,val optionValue: String?,val optionTitle: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionKey)
        parcel.writeString(optionValue)
        parcel.writeString(optionTitle)
    }

    companion object CREATOR : Parcelable.Creator<ItemTrackingBean> {
        override fun createFromParcel(parcel: Parcel): ItemTrackingBean {
            // Reading order must match writeToParcel, or the values land in the wrong fields.
            return ItemTrackingBean(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ItemTrackingBean?> {
            return arrayOfNulls(size)
        }
    }
}
