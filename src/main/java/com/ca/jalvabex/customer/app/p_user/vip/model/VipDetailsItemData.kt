/*
 * A title and description pair, parcelled as two strings in that order. EffectiveData writes and
 * reads these inline, with no null flag for each item.
 */
package com.ca.jalvabex.customer.app.p_user.vip.model

import android.os.Parcel
import android.os.Parcelable

data class VipDetailsItemData(
    val title: String?,
    val desc: String?
):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipDetailsItemData> {
            // Reads title before desc, matching the write order below.
            override fun createFromParcel(source: Parcel) = VipDetailsItemData(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<VipDetailsItemData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
    }

    override fun describeContents() = 0
}
