/*
 * Parcelable pair of an id and an author avatar string. The constructor reads both strings in the
 * same order writeToParcel writes them, id first. Swapping either side would silently exchange the
 * two values.
 */
package com.ca.jalvabex.model.restaurant.evaluate

import android.os.Parcel
import android.os.Parcelable

data class CollectReviewBean(
    val id: String?,
    val authorAvatar: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(authorAvatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectReviewBean> {
        override fun createFromParcel(parcel: Parcel): CollectReviewBean {
            return CollectReviewBean(parcel)
        }

        override fun newArray(size: Int): Array<CollectReviewBean?> {
            return arrayOfNulls(size)
        }
    }
}
