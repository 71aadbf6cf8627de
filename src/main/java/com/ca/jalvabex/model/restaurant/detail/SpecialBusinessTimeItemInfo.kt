/*
 * Holds one line of special business hours and lets it be passed through a Parcel. showTimeValue
 * joins title and content for display, and showBold reads the isBold string. Parceling writes and
 * reads title, content and isBold in that order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class SpecialBusinessTimeItemInfo(
    val title: String?,
    val content: String?,
    val isBold: String?,
) : Parcelable {


    /**
     * Only the exact string "1" counts as bold, so null, "0" or "true" all give false.
     */
    fun showBold(): Boolean {
        return isBold == "1"
    }



    /**
     * For example, title "Mon" and content "9-5" give "Mon\n9-5". When only the title passes the
     * check, the result is the title alone. Otherwise it is content, or "" if content is null.
     */
    val showTimeValue: String
        get() = if (title.isNotNullOrEmptyOrBlank() && content.isNotNullOrEmptyOrBlank()) "$title\n$content"
        else if (title.isNotNullOrEmptyOrBlank()) title ?: ""
        else content ?: ""


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(content)
            writeString(isBold)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpecialBusinessTimeItemInfo> {
        override fun createFromParcel(parcel: Parcel): SpecialBusinessTimeItemInfo {
            return SpecialBusinessTimeItemInfo(parcel.readString(), parcel.readString(), parcel.readString(),)
        }

        override fun newArray(size: Int): Array<SpecialBusinessTimeItemInfo?> {
            return arrayOfNulls(size)
        }
    }

}
