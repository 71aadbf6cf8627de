/*
 * Holds four nullable text fields for a popup card, title, subtitle, button text and URL, and
 * parcels them as plain strings.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable

data class PopupCardBean(
    val title: String?,
    val subTitle: String?,
    val buttonText: String?,
    val url: String?
) :
    Parcelable {
    /**
     * Strings are read back by position, so this order must match writeToParcel exactly; swapping
     * two writes would silently swap the fields rather than fail. Null strings survive the round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(buttonText)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupCardBean> {
        override fun createFromParcel(parcel: Parcel): PopupCardBean {
            return PopupCardBean(parcel)
        }

        override fun newArray(size: Int): Array<PopupCardBean?> {
            return arrayOfNulls(size)
        }
    }

}
