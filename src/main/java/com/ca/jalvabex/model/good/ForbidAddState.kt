/*
 * Records whether adding is forbidden, along with the toast message to show. It is parcelled as an
 * int flag followed by the message.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

data class ForbidAddState(val isForbidAdd: Boolean, val forbidToastMsg: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForbidAddState> = object : Parcelable.Creator<ForbidAddState> {

            override fun createFromParcel(source: Parcel): ForbidAddState {
                return ForbidAddState(source)
            }

            override fun newArray(size: Int): Array<ForbidAddState?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isForbidAdd) 1 else 0))
        writeString(forbidToastMsg)
    }
}
