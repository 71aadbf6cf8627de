/*
 * Holds a goods tag's title and type strings and moves them through a Parcel, writing title and
 * then type and reading them back in that same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GoodsStyleTagBean(val title: String?, val type: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The Parcel constructor reads title first, so swapping these two writes would swap the fields
     * when they are read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsStyleTagBean> {
        override fun createFromParcel(parcel: Parcel): GoodsStyleTagBean {
            return GoodsStyleTagBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsStyleTagBean?> {
            return arrayOfNulls(size)
        }
    }

}
