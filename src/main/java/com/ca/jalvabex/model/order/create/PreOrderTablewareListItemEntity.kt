/*
 * Holds one selectable tableware option: selected and unselected icons, label, numeric value,
 * bottom tip and type, converted to and from a Parcel. PreOrderTablewareEntity reads its items
 * back to back through this CREATOR, so writeToParcel and createFromParcel must keep the same
 * field order. Otherwise every following item would be misread.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderTablewareListItemEntity(
        val selected_icon: String?,
        val unselected_icon: String?,
        val text: String?,
        val value: Int?,
        val bottomTips: String?,
        val type: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(selected_icon)
            writeString(unselected_icon)
            writeString(text)
            // value and type each get a 0/1 presence flag before the Int, so a null value writes 0
            // and a value of 5 writes 1 then 5.
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
            // bottomTips sits between the two flagged Ints, so the reader takes it only after
            // value's flag and value.
            writeString(bottomTips)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderTablewareListItemEntity> {
            override fun createFromParcel(parcel: Parcel): PreOrderTablewareListItemEntity {
                return PreOrderTablewareListItemEntity(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PreOrderTablewareListItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
