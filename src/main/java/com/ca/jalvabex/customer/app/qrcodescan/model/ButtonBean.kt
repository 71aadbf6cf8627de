/*
 * Holds the link and title of the popup's confirm button and makes them Parcelable as two nullable
 * strings. The parcel constructor must read them in the same order writeToParcel writes them: link
 * first, then title.
 */
package com.ca.jalvabex.customer.app.qrcodescan.model

import android.os.Parcel
import android.os.Parcelable

data class ButtonBean(val link: String?, val title: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ButtonBean> {
        override fun createFromParcel(parcel: Parcel): ButtonBean {
            return ButtonBean(parcel)
        }

        override fun newArray(size: Int): Array<ButtonBean?> {
            return arrayOfNulls(size)
        }
    }
}
