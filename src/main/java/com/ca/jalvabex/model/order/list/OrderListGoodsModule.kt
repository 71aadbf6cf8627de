/*
 * Holds the unit, price and total strings of an order's goods block with its goods list, and moves
 * them through a Parcel and back. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order (three strings, then the flagged list), because a Parcel carries no
 * field names.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderListGoodsModule (
    val unit: String?,
    val price: String?,
    val total: String?,
    val goodsList: List<OrderGoodsListBean>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(price)
        parcel.writeString(total)
        // 0 marks a null list, 1 is followed by the size and the items
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            for (bean in goodsList) {
                // Each item is written inline with no per-item flag, so the reader calls
                // OrderGoodsListBean.CREATOR exactly size times.
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderListGoodsModule> {
        override fun createFromParcel(parcel: Parcel): OrderListGoodsModule {
            // Reads follow the write order; for example, a list of two beans arrives as 1, 2,
            // bean, bean.
            return OrderListGoodsModule(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { OrderGoodsListBean.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<OrderListGoodsModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListGoodsModule> = OrderListGoodsModule.Creator()
    }
}
