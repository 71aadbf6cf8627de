/*
 * Holds a display text and a type code for a group purchase's time state, parceled as two strings
 * in a fixed order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GroupPurchaseTime(
    val text: String? = null,
    val type: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPurchaseTime> = object : Parcelable.Creator<GroupPurchaseTime> {
            override fun createFromParcel(parcel: Parcel) = GroupPurchaseTime(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<GroupPurchaseTime?> = arrayOfNulls(size)
        }
    }

    /**
     * This is a plain string comparison, so a null type or any other code makes both this check
     * and isCurrentlyUnavailable return false.
     */
    fun isExpireImmediately() : Boolean {
        return type == "1"
    }
    fun isCurrentlyUnavailable() : Boolean {
        return type == "2"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(type)
        }
    }
}
