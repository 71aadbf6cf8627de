/*
 * Holds the texts of a refund prompt (its content, two button labels and title) and round-trips
 * them through a Parcel. The write order is content, leftButton, rightButton, title, and it must
 * match the constructor's read order because the parcel holds only the values, not their names.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberRefundButtonInfo(
    val content: String?,
    val leftButton: String?,
    val rightButton: String?,
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(leftButton)
        parcel.writeString(rightButton)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberRefundButtonInfo> {
        override fun createFromParcel(parcel: Parcel): MemberRefundButtonInfo {
            return MemberRefundButtonInfo(parcel)
        }

        override fun newArray(size: Int): Array<MemberRefundButtonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
