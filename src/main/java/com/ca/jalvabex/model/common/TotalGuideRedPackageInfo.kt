/*
 * Carries five nullable strings for a total red-package summary and passes them through a Parcel
 * in a fixed order. writeString accepts null, so no presence flags are needed here.
 * ThreeGuideRedPackageInfo writes and reads this object inline within its own parcel.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class TotalGuideRedPackageInfo(
    val packageDesc: String?,
    val unit: String?,
    val amount: String?,
    val countStr: String?,
    val link: String?
) : Parcelable {

    /**
     * The read order must match writeToParcel: packageDesc, unit, amount, countStr, link. All five
     * are strings, so swapping two would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(packageDesc)
            writeString(unit)
            writeString(amount)
            writeString(countStr)
            writeString(link)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalGuideRedPackageInfo> {
        override fun createFromParcel(parcel: Parcel): TotalGuideRedPackageInfo {
            return TotalGuideRedPackageInfo(parcel)
        }

        override fun newArray(size: Int): Array<TotalGuideRedPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
