/*
 * Carries five nullable strings for a pay button and round-trips them through a Parcel.
 * writeToParcel writes unit, price, title, dashPrice and name in that order, and the Parcel
 * constructor reads them back in the same order. Because the parcel holds only values and no
 * names, reordering one side shifts every field after it.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberDetailPayButtonInfo(
    val unit: String?,
    val price: String?,
    val title: String?,
    val dashPrice: String?,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Parcel.writeString accepts null and readString returns it, so these fields need no null
     * flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(dashPrice)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberDetailPayButtonInfo> {
        override fun createFromParcel(parcel: Parcel): MemberDetailPayButtonInfo {
            return MemberDetailPayButtonInfo(parcel)
        }

        override fun newArray(size: Int): Array<MemberDetailPayButtonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
