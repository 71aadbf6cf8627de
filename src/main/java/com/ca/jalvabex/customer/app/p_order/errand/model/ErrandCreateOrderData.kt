/*
 * Carries an order number, a payment number and an optional pickup-time object through a Parcel.
 * The pickup times are nested: a 1/0 presence marker is followed by that object's own parcel
 * fields, and the constructor reads them back in the same order.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandCreateOrderData(
    val orderSn: String?,
    val payNo: String?,
    val pickupTimes: ErrandOrderTimeData?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else ErrandOrderTimeData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderSn)
        parcel.writeString(payNo)
        // writeToParcel returns Unit, not null, so the elvis branch writes 0 only when pickupTimes
        // is null.
        pickupTimes?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        }?:parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString() = "ErrandCreateOrderData(orderSn=$orderSn, payNo=$payNo)"

    companion object CREATOR : Parcelable.Creator<ErrandCreateOrderData> {
        override fun createFromParcel(parcel: Parcel): ErrandCreateOrderData {
            return ErrandCreateOrderData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandCreateOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
