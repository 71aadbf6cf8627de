/*
 * Holds one prompt row made of image, title and subtitle strings. It writes them to a Parcel as
 * three strings, and PinCodePromptInfo calls it once for each list entry.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class PinCodePromptItemInfo(
    val image: String?,
    val title: String?,
    val subTitle: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinCodePromptItemInfo> {
            // The reads follow the write order image, title, subTitle, because a Parcel stores
            // values by position and not by name.
            override fun createFromParcel(parcel: Parcel): PinCodePromptItemInfo {
                return PinCodePromptItemInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PinCodePromptItemInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(subTitle)
    }
}
