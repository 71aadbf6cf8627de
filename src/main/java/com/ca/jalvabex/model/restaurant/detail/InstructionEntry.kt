/*
 * Holds an instruction entry with a title, a subtitle and an optional merchant link, and passes it
 * between Android components as a Parcel. The three nullable strings are read back in the order
 * they are written.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class InstructionEntry(
    val title: String?,
    val subTitle: String?,
    val merchantLink: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: title, subTitle, then merchantLink. Null values are
     * written as they are and come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(merchantLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionEntry> = Creator()
    }

    class Creator : Parcelable.Creator<InstructionEntry> {
        override fun createFromParcel(parcel: Parcel): InstructionEntry {
            return InstructionEntry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<InstructionEntry?> {
            return arrayOfNulls(size)
        }
    }
}
