/*
 * Holds a title and a link and moves them through a Parcel as two nullable strings. The Parcel
 * constructor reads title and then link, the same order writeToParcel uses, so the two stay
 * paired.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class MoreEntity(
    val title: String?,
    val link: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreEntity> {
        override fun createFromParcel(parcel: Parcel): MoreEntity {
            return MoreEntity(parcel)
        }

        override fun newArray(size: Int): Array<MoreEntity?> {
            return arrayOfNulls(size)
        }
    }

}
