/*
 * Holds an order number and a nullable status code and is passed between Android components as a
 * Parcelable. It tests the status against three OrderStatusEnums values. The Parcel constructor,
 * which CREATOR calls, must read fields in exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.model.order.common

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusBean(
    val orderSn: String?,
    val orderStatus: Int?
) : Parcelable {

    //获取当前订单是否是完成状态
    fun isComplete(): Boolean {
        // A null orderStatus matches none of the three enum values, so isComplete, isCancel and
        // isClose all return false for it.
        return orderStatus == OrderStatusEnums.STATUS_ENUM_9.value
    }

    //获取当前订单是否是已取消
    fun isCancel(): Boolean {
        return orderStatus == OrderStatusEnums.STATUS_ENUM_M1.value
    }

    //获取当前订单是否是已关闭
    fun isClose(): Boolean {
        return orderStatus == OrderStatusEnums.STATUS_ENUM_M2.value
    }

    // 可空 Int 先写入 0/1 标记，非空时再写入数值
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * The orderSn string goes first and the status flag second, matching the reads in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderSn)
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusBean> {
        override fun createFromParcel(parcel: Parcel): OrderStatusBean {
            return OrderStatusBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusBean?> {
            return arrayOfNulls(size)
        }
    }
}
