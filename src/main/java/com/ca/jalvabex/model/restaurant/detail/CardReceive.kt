/*
 * Holds card-claim counts and flags and moves them across an Android Parcel. Each nullable flag or
 * number is written as a presence int (0 absent, 1 present) followed by its value, and the string
 * comes last. createFromParcel reads back in exactly the same order, so adding or reordering a
 * field means changing both methods together.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class CardReceive(
    val isReceived: Boolean? = null,
    val receiveCount: Int? = null,
    val receivedCount: Int? = null,
    val claimType: Int? = null,
    val limitText: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, isReceived = true writes 1 then 1, while null writes a single 0. The
        // reader's first readInt sees that 0 and skips reading a value.
        if (isReceived == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReceived) 1 else 0)
        }
        if (receiveCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(receiveCount)
        }
        if (receivedCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(receivedCount)
        }
        if (claimType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(claimType)
        }
        // limitText needs no presence flag because writeString can carry null itself.
        dest.writeString(limitText)
    }

    companion object CREATOR : Parcelable.Creator<CardReceive> {
        override fun createFromParcel(parcel: Parcel): CardReceive = CardReceive(
            isReceived = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            receiveCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            receivedCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            claimType = if (parcel.readInt() == 0) null else parcel.readInt(),
            limitText = parcel.readString()
        )

        override fun newArray(size: Int): Array<CardReceive?> = arrayOfNulls(size)
    }
}
