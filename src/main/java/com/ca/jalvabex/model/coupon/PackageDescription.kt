/*
 * Carries the colours and text for a package description label and writes them to a Parcel as four
 * plain strings, which Creator reads back in the same order: bgColor, textColor, borderColor,
 * text.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class PackageDescription(
        val bgColor: String?,
        val textColor: String?,
        val borderColor: String?,
        val text: String?
):Parcelable {
    class Creator : Parcelable.Creator<PackageDescription> {
        override fun createFromParcel(parcel: Parcel): PackageDescription {
            return PackageDescription(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PackageDescription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDescription> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are written here, because Parcel.writeString records null itself, so a
     * null field comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgColor)
        dest.writeString(textColor)
        dest.writeString(borderColor)
        dest.writeString(text)
    }
}
