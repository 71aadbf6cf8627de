/*
 * Carries an order's status, a nullable prime flag and nullable completion info, across Parcel
 * boundaries. The secondary constructor reads fields in the same order writeToParcel writes them,
 * so the two must change together.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusModel(val isPrime: Boolean?, val orderCompletedInfo: OrderPaySuccessModel?) :
    Parcelable {
    /**
     * Each nullable field is preceded by a presence int: 0 means null and nothing follows, nonzero
     * means the value follows, with the Boolean stored as 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run {
            OrderPaySuccessModel.CREATOR.createFromParcel(
                parcel
            )
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        isPrime?.let {
            parcel.writeInt(0x1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0x0)
        orderCompletedInfo?.let {
            parcel.writeInt(0x1)
            // The nested model writes itself inline, so reading must go through
            // OrderPaySuccessModel.CREATOR directly.
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0x0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusModel> {
        override fun createFromParcel(parcel: Parcel): OrderStatusModel {
            return OrderStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusModel?> {
            return arrayOfNulls(size)
        }
    }

}
