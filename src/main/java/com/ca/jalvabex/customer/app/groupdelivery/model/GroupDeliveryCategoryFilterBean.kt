/*
 * Holds one category filter option with a key, a display name and an integer selection flag.
 * isSelect() treats the option as selected only when that flag equals 1, so 0, 2 or null all mean
 * unselected.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcel
import android.os.Parcelable

class GroupDeliveryCategoryFilterBean (
    val categoryKey: String?,
    val categoryName: String?,
    val isSelected: Int?
) : Parcelable {

    fun isSelect(): Boolean {
        return isSelected == 1
    }

    /**
     * Reads the two strings, then a presence flag; the selection value follows only when that flag
     * is nonzero, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(categoryKey)
            writeString(categoryName)
            if(isSelected == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(isSelected)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDeliveryCategoryFilterBean> {
        override fun createFromParcel(parcel: Parcel): GroupDeliveryCategoryFilterBean {
            return GroupDeliveryCategoryFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupDeliveryCategoryFilterBean?> {
            return arrayOfNulls(size)
        }
    }

}
