/*
 * Carries one order-list row, a nullable business-type code plus nullable order details, and
 * copies it to and from a Parcel in a fixed field order.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderListRowsBean (
    val businessType: Int?,
    val orderInfo: OrderInfoBaseInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel ints cannot be null, so a 0/1 presence flag comes first: 5 writes 1 then 5, while
        // null writes only 0.
        if (businessType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessType)
        }
        parcel.writeParcelable(orderInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListRowsBean> {
        override fun createFromParcel(parcel: Parcel): OrderListRowsBean {
            return OrderListRowsBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(OrderListRowsBean::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<OrderListRowsBean?> {
            return arrayOfNulls(size)
        }
    }
}
