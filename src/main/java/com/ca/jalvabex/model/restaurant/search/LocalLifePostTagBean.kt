/*
 * Holds a tag's text and style type, parcels the two strings in that order, and decides whether
 * the tag is shown.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

class LocalLifePostTagBean(
    val text: String?,
    val styleType: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    fun isShowTag(): Boolean {
        // Returns true only when text is non-null, passes isNotNullOrEmptyOrBlank and is at most 4
        // chars long. For example, a passing 3-char text gives true, while a 7-char text or null
        // gives false. The inner return exits isShowTag directly, and the null from let falls
        // through to false.
        return text?.let {
            if (it.isNotNullOrEmptyOrBlank() && it.length <= 4) {
                return true
            }
            null
        } ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(styleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalLifePostTagBean> {
        override fun createFromParcel(parcel: Parcel): LocalLifePostTagBean {
            return LocalLifePostTagBean(parcel)
        }

        override fun newArray(size: Int): Array<LocalLifePostTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
