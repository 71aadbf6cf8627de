/*
 * Carries one order line through a Parcel: a name, a count and a unit price, each a nullable
 * string. The three strings are written and read in the same order, so a new field has to go into
 * both writeToParcel and the parcel constructor at the same position.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderCreateProductItem(
    val itemName: String?,
    val count: String?,
    val unitPrice: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(count)
        parcel.writeString(unitPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderCreateProductItem> {
        override fun createFromParcel(parcel: Parcel): OrderCreateProductItem {
            return OrderCreateProductItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderCreateProductItem?> {
            return arrayOfNulls(size)
        }
    }

}
