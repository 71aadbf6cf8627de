/*
 * Holds a nullable message type and moves it through an Android Parcel as one string;
 * createFromParcel reads exactly what writeToParcel writes, so the two must stay in step.
 */
package com.ca.jalvabex.domain.message

import android.os.Parcel
import android.os.Parcelable

data class MessageListItemViewTypeEmptyBean(val messageType: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MessageListItemViewTypeEmptyBean> {
        override fun createFromParcel(parcel: Parcel): MessageListItemViewTypeEmptyBean {
            return MessageListItemViewTypeEmptyBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<MessageListItemViewTypeEmptyBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageType)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }
}
