/*
 * Holds a points reward summary with an optional list of title/description items, and turns it
 * into a Parcel and back. The Parcel constructor must read in exactly the order writeToParcel
 * writes: three strings, a list presence flag, the size, then for each item a flag and its two
 * strings.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class MiliInfoDtoBean(
    val title: String?,
    val points: String?,
    val rewardDesc: String?,
    val descList: List<MiliInfoDtoItemList?>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            (parcel.readInt()).let {
                ArrayList<MiliInfoDtoItemList?>(it).apply {
                    for (i in 1..it){
                        // A flag for each item keeps null entries. For example, [item, null] is
                        // written as 1, 2, 1, title, desc, 0 and is read back as the same two-slot
                        // list. A size of 0 gives an empty list, not null.
                        this.add(if (parcel.readInt() != 0) MiliInfoDtoItemList(parcel) else null)
                    }
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(points)
        parcel.writeString(rewardDesc)
        if (descList==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descList.size)
            descList.forEach {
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

    companion object CREATOR : Parcelable.Creator<MiliInfoDtoBean> {
        override fun createFromParcel(parcel: Parcel): MiliInfoDtoBean {
            return MiliInfoDtoBean(parcel)
        }

        override fun newArray(size: Int): Array<MiliInfoDtoBean?> {
            return arrayOfNulls(size)
        }
    }
}
