/*
 * Holds a nullable title and content pair and moves it through an Android Parcel by writing and
 * reading the two strings in the same fixed order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * des 模态框文案
 */
data class AlertTextBean(
    val title: String?,
    val content: String?
): Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; swapping either side would swap
     * title and content.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertTextBean> {
        override fun createFromParcel(parcel: Parcel): AlertTextBean {
            return AlertTextBean(parcel)
        }

        override fun newArray(size: Int): Array<AlertTextBean?> {
            return arrayOfNulls(size)
        }
    }

}
