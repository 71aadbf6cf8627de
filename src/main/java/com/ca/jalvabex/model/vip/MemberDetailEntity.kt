/*
 * Wraps an optional MemberDetailInfo and an optional status so they can be parceled. Each value is
 * preceded by an int flag: 0 for null, 1 for present.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberDetailEntity(
    val info: MemberDetailInfo?,
    val status: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets createFromParcel skip the nested read when info is null, since info's data
        // is only written when present.
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberDetailEntity> {
        /**
         * Arguments are evaluated left to right, so each flag is read just before its value,
         * matching the write order; e.g. status 5 is stored as 1, 5.
         */
        override fun createFromParcel(parcel: Parcel): MemberDetailEntity =
            MemberDetailEntity(
                if (parcel.readInt() == 0) null else MemberDetailInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<MemberDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

}
