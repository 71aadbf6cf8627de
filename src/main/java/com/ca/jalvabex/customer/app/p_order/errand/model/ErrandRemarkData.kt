/*
 * Moves an order remark, its hint and optional input settings through an Android Parcel. The write
 * order and the read order must match exactly, and the nested ErrandRemarkInputInfoData is stored
 * inline after an int presence flag.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandRemarkData(
    var remark: String?,
    val remarkHint: String?,
    val remarkInputInfo: ErrandRemarkInputInfoData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ErrandRemarkInputInfoData.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remark)
        parcel.writeString(remarkHint)
        if (remarkInputInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remarkInputInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandRemarkData> {
        override fun createFromParcel(parcel: Parcel): ErrandRemarkData {
            return ErrandRemarkData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandRemarkData?> {
            return arrayOfNulls(size)
        }
    }
}
