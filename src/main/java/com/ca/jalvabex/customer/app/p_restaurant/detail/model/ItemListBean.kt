/*
 * Holds a subtitle and a list of description strings, and moves them through a Parcel with the
 * Parcel's built-in string helpers, in the same order for writing and reading.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

data class ItemListBean(
        val subTitle: String?,
        val descList: List<String>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemListBean> {
        override fun createFromParcel(parcel: Parcel): ItemListBean {
            return ItemListBean(
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ItemListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTitle)
        dest.writeStringList(descList)
    }
}
