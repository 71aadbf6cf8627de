/*
 * Describes one item type by its code and name, plus a mutable selection flag. It is parcelled as
 * two strings followed by an int.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandItemTypesData(
    val code: String?,
    val name: String?,
    var isSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandItemTypesData> {
        override fun createFromParcel(parcel: Parcel): ErrandItemTypesData {
            return ErrandItemTypesData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandItemTypesData?> {
            return arrayOfNulls(size)
        }
    }
}
