/*
 * Holds two nullable flags that say whether the coupon and the voucher changed. Each flag is
 * written as a presence int, followed by a value int only when it is present. createFromParcel
 * must read them in the same coupon-then-voucher order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

/**
 *功能描述: 尝试下单时，返回的优惠券（coupon）和折扣券（voucher）是否发生改变
 */
data class CouponChangedInfoEntity(
    val couponChanged: Boolean?,
    val voucherChanged: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null flag writes only the 0 marker. True writes 1 then 1, and false writes 1 then 0,
        // so false stays distinct from null.
        if (couponChanged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (couponChanged) 1 else 0)
        }

        if (voucherChanged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (voucherChanged) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CouponChangedInfoEntity> {
        override fun createFromParcel(parcel: Parcel): CouponChangedInfoEntity {
            // Kotlin evaluates the arguments left to right, so the coupon's marker and value are
            // read before the voucher's, matching the write order.
            return CouponChangedInfoEntity(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CouponChangedInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
