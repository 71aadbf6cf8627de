/*
 * Holds the three identifiers returned after submitting a top-up red packet: the order number, the
 * patch order number and the payment order id. It carries them between Android components as a
 * Parcelable of three strings, which are written and read back in one fixed order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailSubmitTopUpRedPacketResultModel(
    val orderSn: String?,
    val orderPatchSn: String?,
    val paymentOrderId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the private constructor below; each string may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.orderSn)
        dest.writeString(this.orderPatchSn)
        dest.writeString(this.paymentOrderId)
    }

    private constructor(parcel: Parcel) : this(
        orderSn = parcel.readString(),
        orderPatchSn = parcel.readString(),
        paymentOrderId = parcel.readString())


    companion object CREATOR : Parcelable.Creator<OrderDetailSubmitTopUpRedPacketResultModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailSubmitTopUpRedPacketResultModel {
            return OrderDetailSubmitTopUpRedPacketResultModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailSubmitTopUpRedPacketResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
