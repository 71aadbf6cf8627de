/*
 * Carries a message type with optional unread and total counts, and moves them through a Parcel.
 * Each nullable count is written as a flag, 0 for null or 1 followed by the value, and
 * createFromParcel reads back in the same order: string, flag, value, flag, value.
 */
package com.ca.jalvabex.domain.message

import android.os.Parcel
import android.os.Parcelable

data class MessageListItemViewTypeTitleBean(
    val messageType: String?,
    val unReadCount: Int?,
    val messageCount: Int?,
) : Parcelable {

    /**
     * True only for a positive count; null, 0 and negative values all give false, e.g. 3 gives
     * true and 0 gives false.
     */
    fun hasUnReadCount(): Boolean {
        return if (unReadCount != null) {
            unReadCount > 0
        } else {
            false
        }
    }

    fun hasMessageCount() : Boolean{
        return if (messageCount != null) {
            messageCount > 0
        } else {
            false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageListItemViewTypeTitleBean> {
        override fun createFromParcel(parcel: Parcel): MessageListItemViewTypeTitleBean {
            return MessageListItemViewTypeTitleBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageListItemViewTypeTitleBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageType)
        if (unReadCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unReadCount)
        }
        if (messageCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageCount)
        }
    }
}
