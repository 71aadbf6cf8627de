/*
 * Wraps an optional MessageModel so it can travel in a Parcel. It writes a presence int and then
 * the nested message, and reads them back in that same order.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ReturnAccountEntity(
    val message: MessageModel?
) : Parcelable {
    /**
     * Reads the flag first. A 0 gives a null message; any other value passes the remaining bytes
     * to the MessageModel creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<MessageModel>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnAccountEntity> {
        override fun createFromParcel(parcel: Parcel): ReturnAccountEntity {
            return ReturnAccountEntity(parcel)
        }

        override fun newArray(size: Int): Array<ReturnAccountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
