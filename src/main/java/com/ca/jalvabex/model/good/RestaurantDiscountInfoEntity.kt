/*
 * Groups an optional coupon object and an optional discount-description object and flattens them
 * into one Parcel. Each object is preceded by an int marker: 0 for null, or 1 when the nested
 * object's own writeToParcel output follows. CREATOR reads the markers and the nested objects in
 * that same order.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RestaurantDiscountInfoEntity(
        val couponInfo: CouponInfo?,
        val discountDescInfo: DiscountDescInfo?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (null == couponInfo) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields are written inline, with no wrapper, so reading must call the
            // type's creator directly.
            couponInfo.writeToParcel(dest, flags)
        }

        if (null == discountDescInfo) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountDescInfo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDiscountInfoEntity> {
        override fun createFromParcel(parcel: Parcel): RestaurantDiscountInfoEntity {
            // Each marker is read just before its object, so a null coupon leaves the second
            // marker next in the Parcel.
            return RestaurantDiscountInfoEntity(
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<CouponInfo>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<DiscountDescInfo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RestaurantDiscountInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

}
