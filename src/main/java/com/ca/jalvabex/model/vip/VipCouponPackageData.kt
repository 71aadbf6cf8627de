/*
 * Parcelable model for a coupon package holding a title, an id and a list of coupons. The coupon
 * list is written as a presence flag, a count and then each coupon's own fields, and the reader
 * must consume them in exactly that order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

data class VipCouponPackageData(
    val title: String?,  //标题
    val couponPackageId: String?, //券包id
    val couponList: MutableList<VipCouponInfoData>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.couponPackageId)
        // A 0 marker keeps null distinct from an empty list, which writes 1 followed by a count of
        // 0.
        if(couponList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(couponList.size)
            couponList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipCouponPackageData> {
            override fun createFromParcel(parcel: Parcel): VipCouponPackageData {
                val title = parcel.readString()
                val couponPackageId = parcel.readString()
                var couponList: MutableList<VipCouponInfoData>? = null
                val flags = parcel.readInt()
                // Any nonzero flag counts as present; with flag 1 and size 2, two coupons are read
                // back in the order they were written.
                if (flags != 0) {
                    val size = parcel.readInt()
                    couponList = ArrayList(size)
                    for (i in 0 until size) {
                        couponList.add(VipCouponInfoData.CREATOR.createFromParcel(parcel))
                    }
                }
                return VipCouponPackageData(
                    title,couponPackageId,couponList
                )
            }

            override fun newArray(size: Int): Array<VipCouponPackageData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
