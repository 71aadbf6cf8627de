/*
 * Bundles an optional default selection, an optional list of item types and an optional weight
 * object into one Parcelable. Each field is written as a 1/0 presence marker followed by its
 * content. The Parcel constructor reads them in that same order, so adding or reordering a field
 * means changing both sides together.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandItemInfoData(
    val defaultSelected: ErrandItemSelectedData?,
    val itemTypes: List<ErrandItemTypesData>?,
    val itemWeight: ErrandItemWeightData?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else  ErrandItemSelectedData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // items are written without per-item null markers
            val size = parcel.readInt()
            // The list is pre-sized from the count. An empty list arrives as marker 1 and size 0,
            // and it is rebuilt as an empty, non-null list.
            ArrayList<ErrandItemTypesData>(size).apply {
                repeat(size) { add(ErrandItemTypesData.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else ErrandItemWeightData.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        defaultSelected?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // A list of two types is written as 1, 2, then the first item's fields, then the second
        // item's fields. A null list writes only 0.
        itemTypes?.let {
            parcel.writeInt(1)
            parcel.writeInt(itemTypes.size)
            for (item in itemTypes) {
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        itemWeight?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandItemInfoData> {
        override fun createFromParcel(parcel: Parcel): ErrandItemInfoData {
            return ErrandItemInfoData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandItemInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
