/*
 * Carries an app link and an optional store type, written to a Parcel and rebuilt by CREATOR in
 * the same field order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderAgainResultBean (
    val appLink: String?,
    val storeType: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appLink)
        // presence flag followed by the value
        if (storeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(storeType)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderAgainResultBean> {
        override fun createFromParcel(parcel: Parcel): OrderAgainResultBean {
            // Kotlin evaluates arguments left to right, so the string is read before the flag. A
            // flag of 0 yields null without another read. For example, storeType 3 was written as
            // 1 and then 3.
            return OrderAgainResultBean(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderAgainResultBean?> {
            return arrayOfNulls(size)
        }
    }

}
