/*
 * Holds an optional title and content and carries them through an Android Parcel. The Parcel
 * constructor reads the two strings back in the order writeToParcel writes them, and CREATOR
 * rebuilds instances through it.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

data class AlertTextBean(
        val title: String?,
        val content: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Title must be written before content, because the Parcel constructor reads by position.
     */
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
