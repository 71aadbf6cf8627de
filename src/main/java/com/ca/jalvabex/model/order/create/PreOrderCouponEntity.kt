/*
 * Holds a pre-order's selected coupon and its purchase flags, and can be written to and rebuilt
 * from a Parcel. Strings go straight through writeString and readString, which carry null as is,
 * while each nullable Boolean is stored as a presence int followed by a 0 or 1 int. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, or every later
 * value shifts.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderCouponEntity(
    val selected_coupon_id: String?,
    val selected_coupon_type: String?,
    val selected_coupon_price: String?,
    val selected_coupon_desc: String?,
    val coupon_is_auto_set: Boolean?,
    val reach_uplimit: String?,
    val needPurchaseCouponPackage: Boolean?,
    val needPurchaseMembership: Boolean?
) : Parcelable {
    /**
     * Tracing coupon_is_auto_set = false: the writer emits 1 then 0, and the reader sees flag 1,
     * so the value is non-null, then 0 != 0, which gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selected_coupon_id)
        dest.writeString(selected_coupon_type)
        dest.writeString(selected_coupon_price)
        dest.writeString(selected_coupon_desc)
        if (coupon_is_auto_set == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (coupon_is_auto_set) 1 else 0)
        }
        // reach_uplimit is written between two Boolean pairs, matching its sixth place in the
        // constructor's reads.
        dest.writeString(reach_uplimit)
        if (needPurchaseCouponPackage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (needPurchaseCouponPackage) 1 else 0)
        }

        if (needPurchaseMembership == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (needPurchaseMembership) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderCouponEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderCouponEntity {
            return PreOrderCouponEntity(parcel)
        }

        /**
         * The caller fills the returned array; each slot starts as null.
         */
        override fun newArray(size: Int): Array<PreOrderCouponEntity?> {
            return arrayOfNulls(size)
        }
    }
}
