/*
 * Holds a title and an optional list of PointsInfoDtoItemList entries, both defaulting to null,
 * and serializes them to a Parcel. The layout is the title string, a list presence flag, then the
 * size and, for each entry, a flag followed by the entry's own data. The constructor reads these
 * back in the same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class PointsInfoDtoBean(
    val title: String?=null,
    val itemList: List<PointsInfoDtoItemList?>?=null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            (parcel.readInt()).let {
                ArrayList<PointsInfoDtoItemList?>(it).apply {
                    for (i in 1..it){
                        // Each item is rebuilt through the item's CREATOR, and a 0 flag restores a
                        // null slot. For example, a list holding one null entry is written as 1,
                        // 1, 0.
                        this.add(if (parcel.readInt() != 0) PointsInfoDtoItemList.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (itemList==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            itemList.forEach {
                if (it==null) parcel.writeInt(0) else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointsInfoDtoBean> {
        override fun createFromParcel(parcel: Parcel): PointsInfoDtoBean {
            return PointsInfoDtoBean(parcel)
        }

        override fun newArray(size: Int): Array<PointsInfoDtoBean?> {
            return arrayOfNulls(size)
        }
    }
}
