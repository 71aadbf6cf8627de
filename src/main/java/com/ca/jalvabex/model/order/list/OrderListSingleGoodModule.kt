/*
 * Holds one ordered good's unit, price and total strings alongside its nullable goods bean, and
 * parcels them in a fixed order that the creator reads back the same way.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderListSingleGoodModule (
        val unit: String?,
        val price: String?,
        val total: String?,
        val goodBean: OrderGoodsListBean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(price)
        parcel.writeString(total)
        if (goodBean == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // The bean is written inline after a 1 flag, with no class name, so the reader must
            // call OrderGoodsListBean.createFromParcel directly rather than readParcelable.
            goodBean.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListSingleGoodModule> {
        override fun createFromParcel(parcel: Parcel): OrderListSingleGoodModule {
            return OrderListSingleGoodModule(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OrderGoodsListBean.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OrderListSingleGoodModule?> {
            return arrayOfNulls(size)
        }
    }


}
