/*
 * Carries a gift card spend-threshold coupon's strings and optional expiry across a Parcel, with
 * writeToParcel and the Parcel constructor agreeing on field order.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

//礼品卡金额满减优惠券
data class VoucherDiscountCouponModel(

    val cardId: String?,        //优惠券id
    val price: String?,         //优惠券金额
    val currency: String?,      //货币单位
    val discountConditions: String?, //满减条件描述
    val couponConditions: String?,   //其他条件描述
    val expireTime: Long?,           //过期时间
    val link: String?              //点击链接

) : Parcelable {
    /**
     * expireTime is read only when the preceding int marker is nonzero; otherwise it stays null
     * and the next read goes straight to link.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(price)
        parcel.writeString(currency)
        parcel.writeString(discountConditions)
        parcel.writeString(couponConditions)
        // A present expireTime writes marker 1 followed by the Long; a null one writes only 0,
        // which is what the reader's zero check expects.
        expireTime?.let { parcel.writeInt(1);parcel.writeLong(it) } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherDiscountCouponModel> {
        override fun createFromParcel(parcel: Parcel): VoucherDiscountCouponModel {
            return VoucherDiscountCouponModel(parcel)
        }

        override fun newArray(size: Int): Array<VoucherDiscountCouponModel?> {
            return arrayOfNulls(size)
        }
    }
}
