/*
 * Carries the serial, package id and order ids of a voucher purchase across components as four
 * nullable strings. The constructor reads them in the same fixed order that writeToParcel writes
 * them, so the two must always change together.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Description:购买兑换券bean
 */
data class VoucherPurchaseBean(
    val sn: String?,
    //兑换券包id
    val couponPackageId: String?,
    //购买的支付订单ID
    val payOrderId: String?,
    //订单ID
    val orderBizId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so no presence flags are needed here, unlike the list and object
     * fields of the other beans.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sn)
        parcel.writeString(couponPackageId)
        parcel.writeString(payOrderId)
        parcel.writeString(orderBizId)
    }

    companion object CREATOR : Parcelable.Creator<VoucherPurchaseBean> {
        override fun createFromParcel(parcel: Parcel): VoucherPurchaseBean {
            return VoucherPurchaseBean(parcel)
        }

        override fun newArray(size: Int): Array<VoucherPurchaseBean?> {
            return arrayOfNulls(size)
        }
    }
}
