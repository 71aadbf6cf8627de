/*
 * Holds the voucher section of an order being created and passes it between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor use one shared field order, so both must
 * change together. Each nullable Int and the nested coupon is preceded by a presence flag.
 * couponUseType also drives the two suggestion checks.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderVoucherInfoEntity(
    val coupon_count: Int?,
    val not_use_discount: Int?,
    val coupon_desc: String?,
    val noUseCouponText: String?,
    val coupon: PreOrderVoucherEntity?,
    val couponUseType: Int?,
    val suggestBestPrice: String?,
    val exchangeText: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For a nullable Int, a leading 0
     * means null and no value follows, so coupon_count = 5 reads back from 1, 5 and null reads
     * back from a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { PreOrderVoucherEntity.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (coupon_count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(coupon_count)
            }
            if (not_use_discount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(not_use_discount)
            }
            writeString(coupon_desc)
            writeString(noUseCouponText)
            // In this block writeInt resolves to dest and writeToParcel to the coupon. The elvis
            // branch runs only when coupon is null, because the block's Unit result is never null.
            coupon?.run {
                writeInt(1)
                writeToParcel(dest, flags)
            } ?: kotlin.run {
                writeInt(0)
            }
            if (couponUseType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(couponUseType)
            }
            writeString(suggestBestPrice)
            writeString(exchangeText)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderVoucherInfoEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderVoucherInfoEntity {
            return PreOrderVoucherInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreOrderVoucherInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * If a coupon is suggested for the order
     */
    fun isSuggestCoupon(): Boolean {
        // A null couponUseType gives false here and in isCouponsPackageRecommend.
        return couponUseType == 1
    }

    /**
     * If it is suggested to buy voucher package for the order
     */
    fun isCouponsPackageRecommend(): Boolean {
        return couponUseType == 3
    }
}
