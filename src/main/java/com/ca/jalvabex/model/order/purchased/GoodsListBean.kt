/*
 * Holds one purchased goods entry as eight nullable strings and lets Android pass it between
 * components as a Parcelable. The Parcel constructor reads the strings in the same order that
 * writeToParcel writes them. Adding or reordering a field therefore needs matching changes in
 * both.
 */
package com.ca.jalvabex.model.order.purchased

import android.os.Parcel
import android.os.Parcelable

data class GoodsListBean(
    val gTraceId: String? = null,
    val goodsId: String? = null,
    val name: String? = null,
    val price: String? = null,
    val dashPrice: String? = null,
    val photo: String? = null,
    val currency: String? = null,
    val boughtInfo:String? = null,
) : Parcelable {
    /**
     * Each readString returns null where writeString wrote null, so absent fields survive the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gTraceId)
        parcel.writeString(goodsId)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(photo)
        parcel.writeString(currency)
        parcel.writeString(boughtInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this companion to be named CREATOR; newArray returns an array of the
     * requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<GoodsListBean> {
        override fun createFromParcel(parcel: Parcel): GoodsListBean {
            return GoodsListBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsListBean?> {
            return arrayOfNulls(size)
        }
    }
}
