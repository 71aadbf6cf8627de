/*
 * Holds one benefit row, an icon address and a description, both defaulting to null, and parcels
 * them as two strings that are read back in the same order they are written.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
[{"desc": "Show your VIP membership PTU Card to enjoy VIP benefits in-store.",
"icon": 图标地址}]
 */
data class InfosBean(
    val icon: String? = null,
    val desc: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfosBean> {
        override fun createFromParcel(parcel: Parcel): InfosBean {
            return InfosBean(parcel)
        }

        override fun newArray(size: Int): Array<InfosBean?> {
            return arrayOfNulls(size)
        }
    }
}
