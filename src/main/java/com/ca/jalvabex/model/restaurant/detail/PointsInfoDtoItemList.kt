/*
 * Carries a subtitle and a list of detail entries, and moves them through an Android Parcel. The
 * write path emits the subtitle, then a presence flag for the list, then its size, then a flag
 * before each entry. The Parcel constructor reads that exact sequence back, so both sides must
 * change together.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class PointsInfoDtoItemList(
    val subTitle: String? = null,
    val descDetailList: List<DescDetailListBean?>? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a leading 0 means the whole list was
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<DescDetailListBean?>(size)
            for (index in 0 until size) {
                // A 0 flag restores a null slot, so null entries survive the round trip in their
                // original positions.
                list.add(if (parcel.readInt() == 0) null else DescDetailListBean.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
        if (descDetailList == null) {
            parcel.writeInt(0)
            // No size is written after a 0 flag, and the reader skips reading a size in that case.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(descDetailList.size)
        for (bean in descDetailList) {
            if (bean == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Drops null entries and treats a null list as empty, so [a, null, b] gives [a, b].
     */
    fun getDescList1() : MutableList<DescDetailListBean> {
        val mDescList = descDetailList ?: listOf()
        return mDescList.filterNotNull() as MutableList<DescDetailListBean>
    }

    companion object CREATOR : Parcelable.Creator<PointsInfoDtoItemList> {
        override fun createFromParcel(parcel: Parcel): PointsInfoDtoItemList {
            return PointsInfoDtoItemList(parcel)
        }

        override fun newArray(size: Int): Array<PointsInfoDtoItemList?> {
            return arrayOfNulls(size)
        }
    }
}
