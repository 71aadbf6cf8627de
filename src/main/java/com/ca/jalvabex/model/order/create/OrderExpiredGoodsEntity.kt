/*
 * Groups expired goods under a title and cart id, and carries them through a Parcel. The list and
 * each of its items may be null, so each is written behind an int flag. The list can also be
 * reduced to its item ids.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderExpiredGoodsEntity(val title: String?, val cartId: String?, val goods: List<InvalidGoodInfo?>?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(cartId)
        // Layout: 0 for a null list. Otherwise 1, the size, then for each item 0 for null or 1
        // followed by that item's own data. For example, [a, null] becomes 1, 2, 1, <a>, 0.
        if (goods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goods.size)
            for (item in goods) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderExpiredGoodsEntity> {
        override fun createFromParcel(parcel: Parcel): OrderExpiredGoodsEntity {
            val title = parcel.readString()
            val cartId = parcel.readString()
            val goods = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<InvalidGoodInfo?>(size).apply {
                    for (i in 0 until size) {
                        // InvalidGoodInfo's creator must consume exactly what its writeToParcel
                        // wrote, or every later item is misread.
                        add(if (parcel.readInt() == 0) null else InvalidGoodInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return OrderExpiredGoodsEntity(title, cartId, goods)
        }

        override fun newArray(size: Int): Array<OrderExpiredGoodsEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Keeps nulls and positions: a null list gives null, and a null item gives a null id in the
     * same slot.
     */
    fun getGoodsIdList(): List<String?>? {
        return goods?.map{info-> info?.itemId}
    }

}
