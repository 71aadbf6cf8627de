/*
 * Holds five optional discount sections of a restaurant detail and flattens them into an Android
 * Parcel and back. writeToParcel writes each field as an int presence flag, 0 for null and 1 for
 * present, followed by that field's own writeToParcel output when it is present. CREATOR reads the
 * flags in the same field order and rebuilds each present field through its type's creator. The
 * nested beans are written without a class name, so the reader knows each type only by its
 * position, and the write and read orders must stay in lockstep.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RestaurantDetailDiscountBean(
    val discountDescInfo: DiscountDescInfoBean?,
    val normalDiscount: RestaurantCouponInfoBean?,
    val membershipDiscount: RestaurantCouponInfoBean?,
    val voucherSharingDesc: VoucherSharingDescBean?,
    val pointRechargeDto: PointRechargeDtoBean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only normalDiscount set, this writes 0, then 1 followed by the coupon's bytes,
     * then 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (discountDescInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountDescInfo.writeToParcel(dest, flags)
        }
        if (normalDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            normalDiscount!!.writeToParcel(dest, flags)
        }
        if (membershipDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            membershipDiscount!!.writeToParcel(dest, flags)
        }
        if (voucherSharingDesc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            voucherSharingDesc.writeToParcel(dest, flags)
        }
        if (pointRechargeDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pointRechargeDto.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDetailDiscountBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantDetailDiscountBean {
            // Kotlin evaluates the arguments left to right, so each readInt consumes the flag for
            // the matching constructor parameter. Both coupon slots get the CREATOR of
            // RestaurantCouponInfoBean through parcelableCreator.
            return RestaurantDetailDiscountBean(
                if (parcel.readInt() == 0) null else DiscountDescInfoBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<RestaurantCouponInfoBean>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<RestaurantCouponInfoBean>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else VoucherSharingDescBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PointRechargeDtoBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RestaurantDetailDiscountBean?> {
            return arrayOfNulls(size)
        }
    }
}
