/*
 * Holds a category's type, name and nullable list of nullable filter beans, and moves them across
 * a Parcel. The Parcel constructor must read in exactly the order writeToParcel writes: type,
 * name, then the list. Each filter's own fields are written and read by FanDealsGoodsFilterBean.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

data class FanDealsCategoriesBean(
    var type: String?,
    var name: String?,
    val filters: List<FanDealsGoodsFilterBean?>?
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<FanDealsGoodsFilterBean?>(size).apply {
                // Each element has its own 0/1 presence flag, so null entries survive the round
                // trip.
                for (i in 0 until size) {
                    add(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            FanDealsGoodsFilterBean.CREATOR.createFromParcel(parcel)
                        }
                    )
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        // For example, filters [A, null] are written as 1, 2, 1, A's fields, 0, which is the
        // layout the Parcel constructor expects.
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            filters.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FanDealsCategoriesBean> {
        override fun createFromParcel(parcel: Parcel): FanDealsCategoriesBean {
            return FanDealsCategoriesBean(parcel)
        }

        override fun newArray(size: Int): Array<FanDealsCategoriesBean?> {
            return arrayOfNulls(size)
        }
    }
}
