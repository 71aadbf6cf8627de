/*
 * Describes a coupon package (id, whether it must be bought, a description and a type) and parcels
 * it for passing between components. The id string is written with writeString, which records null
 * itself. The other nullable fields get a 0/1 presence flag before their value. CREATOR reads the
 * fields back in the same order.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券包信息
 *
 */
data class CouponPackage (
    val id :String?,
    /**
     * 是否需要购买优惠券包
     */
    val needPurchaseCouponPackage :Boolean?,
    val description:PackageDescription?,
    /**
     * 优惠券包的类型
     */
    val couponPackageType:Int?

): Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (needPurchaseCouponPackage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes a presence flag and then 1 or 0, so a null purchase flag survives the round
            // trip.
            dest.writeInt(if (needPurchaseCouponPackage) 1 else 0)
        }
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        if (couponPackageType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponPackageType)
        }
    }

    companion object CREATOR : Parcelable.Creator<CouponPackage> {
        /**
         * Must mirror writeToParcel: id, then the flagged purchase flag, description and type.
         */
        override fun createFromParcel(parcel: Parcel): CouponPackage = CouponPackage(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                PackageDescription.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
        )

        override fun newArray(size: Int): Array<CouponPackage?> = arrayOfNulls(size)
    }
}
