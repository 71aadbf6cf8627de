/*
 * Holds four nullable strings for an image-and-text item so Android can pass it inside a Parcel:
 * writeToParcel flattens the fields and CREATOR rebuilds them in the same order.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class ImageTextModel(
    val bgColor: String?,
    val icon: String?,
    val largeText: String?,
    val smallText: String?
) : Parcelable {

    /**
     * The write order must match the readString order in createFromParcel, because a Parcel stores
     * values by position and keeps no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(icon)
        parcel.writeString(largeText)
        parcel.writeString(smallText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageTextModel> {
        override fun createFromParcel(parcel: Parcel): ImageTextModel {
            return ImageTextModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageTextModel?> {
            return arrayOfNulls(size)
        }
    }
}
