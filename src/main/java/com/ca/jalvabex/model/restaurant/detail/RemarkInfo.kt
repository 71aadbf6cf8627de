/*
 * Holds an icon URL and text content for a single remark, read by Gson into nullable fields and
 * exposed as non-null strings. It parcels the two raw strings in a fixed order. RemarkCardInfo
 * writes and reads it inline through this writeToParcel and CREATOR.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemarkInfo(
    @SerializedName("iconUrl")
    private val _iconUrl: String?,

    @SerializedName("content")
    private val _content: String?
) : Parcelable {

    /**
     * Returns an empty string when the icon URL is missing.
     */
    val iconUrl: String
        get() = _iconUrl ?: ""

    val content: String
        get() = _content ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The order must match createFromParcel, with the icon URL first and then the content;
        // writeString and readString carry nulls through unchanged.
        parcel.writeString(_iconUrl)
        parcel.writeString(_content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemarkInfo> = object : Parcelable.Creator<RemarkInfo> {
            override fun createFromParcel(parcel: Parcel): RemarkInfo {
                return RemarkInfo(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RemarkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
