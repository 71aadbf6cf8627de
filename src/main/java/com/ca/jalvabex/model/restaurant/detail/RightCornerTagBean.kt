/*
 * Holds a right-corner tag that Gson reads from the type, text and textColor keys, and lets it be
 * passed through a Parcel. The raw nullable fields stay private, and the public getters return 0
 * or an empty string in place of null. writeToParcel and createFromParcel must keep the same
 * order: an optional type, then text, then textColor.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @Description  右角标的model
 *
 *{
"type": 0,
"text": "",
"textColor": "#ffffff"
} *
 */

data class RightCornerTagBean(
    @SerializedName("type")
    private val _type: Int?,
    @SerializedName("text")
    private val _text: String?,
    @SerializedName("textColor")
    private val _textColor: String?
) : Parcelable {

    val type: Int
        get() = _type ?: 0
    val text: String
        get() = _text ?: ""
    val textColor: String
        get() = _textColor ?: ""


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A leading 0 or 1 flag records whether _type is null, so createFromParcel can restore
            // null rather than a real 0.
            _type.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(_text)
            writeString(_textColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<RightCornerTagBean> {
        override fun createFromParcel(parcel: Parcel): RightCornerTagBean {
            return RightCornerTagBean(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RightCornerTagBean?> {
            return arrayOfNulls(size)
        }
    }


}
