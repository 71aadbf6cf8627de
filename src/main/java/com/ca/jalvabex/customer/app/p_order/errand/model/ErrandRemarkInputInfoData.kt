/*
 * Holds remark input settings and parcels them in a fixed order: the hint string, then a presence
 * flag followed by the value for maxLength, then the quick tag list.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandRemarkInputInfoData(
    var inputHint: String?,
    var maxLength: Int?,
    val quickTags: List<String>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputHint)
        if (maxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxLength!!)
        }
        // A null list round-trips as null through writeStringList and createStringArrayList.
        parcel.writeStringList(quickTags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandRemarkInputInfoData> {
        override fun createFromParcel(parcel: Parcel): ErrandRemarkInputInfoData {
            return ErrandRemarkInputInfoData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandRemarkInputInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
