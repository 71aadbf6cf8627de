/*
 * Pairs a coupon package's title and id with its coupon list and makes the whole package
 * Parcelable. The list is written as a presence flag, then a size, then each coupon's own
 * writeToParcel output. CREATOR reads the same sequence and passes each element to
 * PreOrderVipCouponInfoData.CREATOR.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcel
import android.os.Parcelable

data class PreOrderVipCouponPackageData(
    val title: String?,
    val couponPackageId: String?,
    val couponList: MutableList<PreOrderVipCouponInfoData>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(couponPackageId)
        // Flag 0 means a null list; an empty list writes 1 and then size 0, so the two cases stay
        // distinct.
        if (couponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponList.size)
            for (couponList1 in couponList) {
                // Coupons are written inline with no class header, so reading must call the coupon
                // CREATOR directly rather than readParcelable.
                couponList1.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderVipCouponPackageData> {
            override fun createFromParcel(parcel: Parcel): PreOrderVipCouponPackageData {
                return PreOrderVipCouponPackageData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Example: the ints 1 and 2 followed by two coupons rebuild a two-element
                        // ArrayList.
                        val size = parcel.readInt()
                        ArrayList<PreOrderVipCouponInfoData>(size).apply {
                            repeat(size) {
                                add(PreOrderVipCouponInfoData.CREATOR.createFromParcel(parcel))
                            }
                        }

                    }
                )
            }

            override fun newArray(size: Int): Array<PreOrderVipCouponPackageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
