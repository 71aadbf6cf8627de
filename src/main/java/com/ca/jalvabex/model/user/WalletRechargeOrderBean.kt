/*
 * Pairs a payment order id with an order serial number so both can travel through a Parcel. Both
 * strings are written and read back in the same order, and either may be null.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class WalletRechargeOrderBean(
        val payOrderId:String?,
        val orderSn:String?
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.payOrderId)
        dest.writeString(this.orderSn)
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargeOrderBean> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeOrderBean {
            return WalletRechargeOrderBean(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletRechargeOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
