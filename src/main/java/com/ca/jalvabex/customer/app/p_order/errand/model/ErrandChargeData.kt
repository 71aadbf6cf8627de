/*
 * Describes one errand charge line as title, amount text and an optional nested description, and
 * parcels it for transfer. The description is written after an int flag: 1 followed by its own
 * fields, or 0 alone. The constructor reads the same sequence.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandChargeData(
        val title: String?,
        val amount: String?,
        val desc: ErrandChargeDescData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            run {
                // Reading the flag before delegating to ErrandChargeDescData keeps the read
                // position aligned when desc was null.
                val isNull = parcel.readInt()
                if (isNull == 0) {
                    null
                } else {
                    ErrandChargeDescData.createFromParcel(parcel)
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
        if (desc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            desc.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandChargeData> {
        override fun createFromParcel(parcel: Parcel): ErrandChargeData {
            return ErrandChargeData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandChargeData?> {
            return arrayOfNulls(size)
        }
    }
}
