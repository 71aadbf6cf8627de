/*
 * Bundles the pay status, restaurant and goods list of a proxy payment so the whole structure can
 * travel through a Parcel. Each nullable part is written as a 0/1 presence flag followed, when
 * present, by the nested model's own parcel data, and the goods list adds a size and a flag per
 * element. The private constructor reads back in the same order, so any change on one side must be
 * mirrored on the other.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderProxyPaymentModel(

    val orderPayStatusInfo: OrderProxyPaymentOrderModel?,

    val restaurant: OrderProxyPaymentRestaurantModel?,

    val goods: List<OrderProxyPaymentGoodsItemModel?>?

) : Parcelable {
    /**
     * The three reads must follow writeToParcel's order exactly; a misread flag would shift every
     * later read.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderProxyPaymentOrderModel.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else OrderProxyPaymentRestaurantModel.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else arrayListOf<OrderProxyPaymentGoodsItemModel?>().apply {
            // This is the size written by writeToParcel; zero gives an empty list, unlike the null
            // list signalled by an outer flag of 0.
            val readInt = parcel.readInt()
            for (i in 0 until readInt) {
                if (parcel.readInt() == 0) add(null) else
                    add(OrderProxyPaymentGoodsItemModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (orderPayStatusInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderPayStatusInfo.writeToParcel(dest, flags)
        }
        if (restaurant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restaurant.writeToParcel(dest, flags)
        }
        if (goods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, goods [item, null] writes 1, then 2, then 1 followed by the item's
            // fields, then 0.
            dest.writeInt(goods.size)
            goods.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderProxyPaymentModel> {
        override fun createFromParcel(parcel: Parcel): OrderProxyPaymentModel {
            return OrderProxyPaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderProxyPaymentModel?> {
            return arrayOfNulls(size)
        }
    }

}
