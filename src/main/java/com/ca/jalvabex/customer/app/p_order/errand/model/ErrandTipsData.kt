/*
 * Describes one tip choice with its amount, display text and optional selected state. It parcels
 * them in constructor order so that the Parcel constructor can rebuild the object field by field.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandTipsData(
    val amount: String?,
    val displayText: String?,
    val isSelected: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(displayText)
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandTipsData> {
        override fun createFromParcel(parcel: Parcel): ErrandTipsData {
            return ErrandTipsData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandTipsData?> {
            return arrayOfNulls(size)
        }
    }
}
