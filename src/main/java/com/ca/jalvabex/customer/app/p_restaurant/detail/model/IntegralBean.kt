/*
 * Holds a title and a list of ItemListBean entries that may be null, and moves them through a
 * Parcel. The stream holds the title, a list presence int and the size. Each entry follows with
 * its own presence int and, if present, the ItemListBean data written inline.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商户详情 可抵扣积分模型
 */
data class IntegralBean(
        val title: String?,
        val itemList: List<ItemListBean?>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IntegralBean> {
        override fun createFromParcel(parcel: Parcel): IntegralBean {
            val title = parcel.readString()
            val itemList = if (parcel.readInt() == 0) null
            else ArrayList<ItemListBean?>().apply {
                repeat(parcel.readInt()) {
                    // Each entry has its own flag, so [a, null] is written as 1, 2, 1, the data of
                    // a, then 0, and it reads back with the null in place.
                    this += if (parcel.readInt() == 0) null
                    else ItemListBean.createFromParcel(parcel)
                }
            }

            return IntegralBean(title, itemList)
        }

        override fun newArray(size: Int): Array<IntegralBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel exactly, because entries carry no class
     * names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (itemList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemList.size)
            itemList.forEach {
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }
}
