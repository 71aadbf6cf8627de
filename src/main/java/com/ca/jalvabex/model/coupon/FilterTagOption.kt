/*
 * Holds a value and label pair for a filter tag and makes it Parcelable.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class FilterTagOption(
    val value: String?,
    val label: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes value then label. createFromParcel reads them back in the same order, so reordering
     * only one side would swap the two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterTagOption> =
            object : Parcelable.Creator<FilterTagOption> {
                override fun createFromParcel(parcel: Parcel): FilterTagOption {
                    return FilterTagOption(parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<FilterTagOption?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
