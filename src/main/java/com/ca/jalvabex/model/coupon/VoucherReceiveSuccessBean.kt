/*
 * Carries the id and type name of a received coupon through a Parcel.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

/**
 *  优惠券领取成功的数据模型
 */
data class VoucherReceiveSuccessBean(val couponId: String?, val typeName: String?) : Parcelable {

    /**
     * Reads couponId and then typeName, the same order writeToParcel writes them; swapping either
     * side would silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherReceiveSuccessBean> {
        override fun createFromParcel(parcel: Parcel): VoucherReceiveSuccessBean {
            return VoucherReceiveSuccessBean(parcel)
        }

        override fun newArray(size: Int): Array<VoucherReceiveSuccessBean?> {
            return arrayOfNulls(size)
        }
    }
}
