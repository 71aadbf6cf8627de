/*
 * Pairs a title with a description and stores both as two Parcel strings. MiliInfoDtoBean writes
 * and reads these items inline in its own Parcel data, right after each item's presence flag.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class MiliInfoDtoItemList(
    val title: String?,
    val desc: String?
): Parcelable {
    /**
     * Reads title before desc to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiliInfoDtoItemList> {
        override fun createFromParcel(parcel: Parcel): MiliInfoDtoItemList {
            return MiliInfoDtoItemList(parcel)
        }

        override fun newArray(size: Int): Array<MiliInfoDtoItemList?> {
            return arrayOfNulls(size)
        }
    }
}
