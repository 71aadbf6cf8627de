/*
 * Wraps a single nullable content string for Parcel transport. It is written and read as one
 * string and has no presence marker of its own.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandItemSelectedData(
    val content: String?
) : Parcelable {
    /**
     * ErrandItemInfoData writes its own 1/0 marker before this object, so only the string is read
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandItemSelectedData> {
        override fun createFromParcel(parcel: Parcel): ErrandItemSelectedData {
            return ErrandItemSelectedData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandItemSelectedData?> {
            return arrayOfNulls(size)
        }
    }
}
