/*
 * Parcelable pair of an optional integer code and a message string, written and read in the same
 * order.
 */
package com.ca.jalvabex.model.restaurant.market

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED")
data class MsgInfoBean(
    val code: Int?,
    val msg: String?
) : Parcelable {
    /**
     * The code is a presence flag followed by the value only when the flag is nonzero, so a null
     * code takes one int and 42 takes two.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the constructor: the code flag and value first, then the message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val code = this.code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgInfoBean> {
        override fun createFromParcel(parcel: Parcel): MsgInfoBean {
            return MsgInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MsgInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
