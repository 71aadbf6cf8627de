/*
 * Out-of-stock choice made of a title, a description and a selected value that callers may
 * reassign, plus an optional list of OutOfStockInfo options. The list is parceled as a 1/0
 * presence flag, then a count, then each entry written inline by OutOfStockInfo.writeToParcel with
 * no class name. The reader therefore calls OutOfStockInfo.CREATOR directly for each entry.
 */
package com.ca.jalvabex.customer.app.order.model

import android.os.Parcel
import android.os.Parcelable

data class OutOfStockEntity(
    val title: String?,
    var desc: String?,
    var selectedValue: String?,
    val outOfStockInfo: List<OutOfStockInfo>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(selectedValue)
        outOfStockInfo?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { info ->
                info.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<OutOfStockEntity> {
        override fun createFromParcel(parcel: Parcel): OutOfStockEntity {
            return OutOfStockEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Flag 1 with size 0 gives an empty list, while flag 0 gives null, so the two
                    // cases survive a round trip.
                    ArrayList<OutOfStockInfo>(size).apply {
                        for (i in 0 until size) {
                            add(OutOfStockInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OutOfStockEntity?> {
            return arrayOfNulls(size)
        }
    }
}
