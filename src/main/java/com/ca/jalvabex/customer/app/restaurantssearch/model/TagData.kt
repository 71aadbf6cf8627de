/*
 * Carries a tag's title and its background and text colors as a Parcelable. The three strings are
 * written and read back in the same order, title, bgColor, textColor, and any of them may be null.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for holding the title and colors of a tag
 */
data class TagData(
    val title: String?,
    val bgColor: String?,
    val textColor: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(bgColor)
            writeString(textColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagData> {
        override fun createFromParcel(parcel: Parcel): TagData {
            return TagData(parcel)
        }

        override fun newArray(size: Int): Array<TagData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All three fields are strings, so reading them in a different order from writeToParcel would
     * silently swap values instead of failing.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        bgColor = parcel.readString(),
        textColor = parcel.readString()
    )
}
