/*
 * Holds the reply to creating a VIP order, the pay order id and the order number, both nullable,
 * and parcels them as two strings that the constructor reads back in the same order writeToParcel
 * writes them.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 创建VIP卡订单响应实体
 *
 * @param payOrderId 待支付订单id
 * @param orderSn 待支付订单编号
 */
data class CreateVipOrderData(
    val payOrderId: String?,
    val orderSn: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payOrderId)
        parcel.writeString(orderSn)
    }

    companion object CREATOR : Parcelable.Creator<CreateVipOrderData> {
        override fun createFromParcel(parcel: Parcel): CreateVipOrderData {
            return CreateVipOrderData(parcel)
        }

        override fun newArray(size: Int): Array<CreateVipOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
