/*
 * Describes one goods item with a reason and parcels it by hand, so the writer and the reader must
 * share one field order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class InvalidGoodInfo(
    val itemId: String?,
    val goodsName: String?,
    val goodsCount: Int?,
    val image: String?,
    val reason: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.itemId)
        dest.writeString(this.goodsName)
        // A null count writes only the 0 flag, so the reader sees 0 and skips reading a value.
        if (this.goodsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.goodsCount)
        }
        dest.writeString(this.image)
        dest.writeString(this.reason)
    }

    companion object CREATOR : Parcelable.Creator<InvalidGoodInfo> {
        override fun createFromParcel(parcel: Parcel): InvalidGoodInfo {
            // The arguments are evaluated left to right to match writeToParcel: two strings, the
            // flagged count, then image and reason.
            return InvalidGoodInfo(
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InvalidGoodInfo?> {
            return arrayOfNulls(size)
        }
    }
}
