/*
 * Holds one ordered goods item as ten nullable strings and lets it travel through an Android
 * Parcel. writeToParcel writes the fields in declaration order and the Parcel constructor reads
 * them back in that same order, so both lists must change together when a field is added, removed
 * or moved.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderGoodsListBean(
     val gTraceId: String? = null,
     val id: String? = null,
     val goodsId: String? = null,
     val name: String? = null,
     val price: String? = null,
     val dashPrice: String? = null,
     val photo: String? = null,
     val currency: String? = null,
     val purchaseTime: String? = null,
     val count: String? = null
) : Parcelable {
    /**
     * Reads are positional: reading in a different order than writeToParcel writes would shift
     * values into the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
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
        parcel.writeString(id)
        parcel.writeString(goodsId)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(photo)
        parcel.writeString(currency)
        parcel.writeString(purchaseTime)
        parcel.writeString(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds this companion by the name CREATOR to rebuild instances. newArray returns
     * slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<OrderGoodsListBean> {
        override fun createFromParcel(parcel: Parcel): OrderGoodsListBean {
            return OrderGoodsListBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderGoodsListBean?> {
            return arrayOfNulls(size)
        }
    }
}
