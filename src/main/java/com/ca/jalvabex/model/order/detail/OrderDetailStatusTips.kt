/*
 * Holds a tip's title and content and carries them through a Parcel as two strings. The strings
 * are written in a fixed order, title first and then content, and the private constructor reads
 * them back in that same order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailStatusTips(
    val title: String?,
    val content: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.content)
    }

    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        content = parcel.readString())

    companion object CREATOR : Parcelable.Creator<OrderDetailStatusTips> {
        override fun createFromParcel(parcel: Parcel): OrderDetailStatusTips {
            return OrderDetailStatusTips(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailStatusTips?> {
            return arrayOfNulls(size)
        }
    }
}
