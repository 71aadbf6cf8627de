/*
 * Carries three optional lists of restaurant discount data (coupons, descriptive tags and VIP
 * offers) and moves them across Android Parcels. The Parcel constructor and writeToParcel mirror
 * each other: both handle the coupon list first, then the tag list, then the VIP list. Each
 * element writes and reads its own fields through its own writeToParcel and CREATOR. CREATOR is
 * the entry point used to rebuild an instance from a Parcel.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantDiscountEntity (
    val couponList: List<RestaurantCouponData?>?,
    val descInfoList: List<RestaurantDiscountTagsData?>?,
    val vipDiscList: List<RestaurantJoinVipEntity?>?
):Parcelable {
    // Each list is stored as a presence flag, its size, then a presence flag before every element
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else RestaurantCouponData.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else RestaurantDiscountTagsData.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else RestaurantJoinVipEntity.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: couponList = [c, null] writes 1, 2, 1, then c's fields, then 0, while a null list
     * writes just 0; reordering these blocks would make the constructor read one list's bytes as
     * another's.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (couponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponList.size)
            for (data in couponList) {
                if (data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    data.writeToParcel(dest, flags)
                }
            }
        }
        if (descInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(descInfoList.size)
            for (data in descInfoList) {
                if (data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    data.writeToParcel(dest, flags)
                }
            }
        }
        if (vipDiscList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vipDiscList.size)
            for (entity in vipDiscList) {
                if (entity == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    entity.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the CREATOR member that Parcelable requires,
     * and the same member is used here to rebuild nested elements.
     */
    companion object CREATOR : Parcelable.Creator<RestaurantDiscountEntity> {
        override fun createFromParcel(parcel: Parcel): RestaurantDiscountEntity {
            return RestaurantDiscountEntity(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantDiscountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
