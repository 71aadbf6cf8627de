/*
 * Holds a coupon gift package's detail (its coupon list, id, type, pay button info and display
 * texts) and parcels it. The list, packageType and payButtonInfo use a 0/1 presence flag, and the
 * list also writes its size and a per-element flag. The strings go through writeString and are
 * read back in the same order. The isVipPackage extension gives callers a null-safe check on the
 * package type.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.vip.MemberPayButtonInfoBean

/**
 * @description 优惠券礼包详情信息
 *
 */
data class CouponPackageDetailBean(
    val couponPackageList: List<CouponsListDTO?>?,
    val packageId: String?,
    val packageType: Int?,
    val payButtonInfo: MemberPayButtonInfoBean?,
    val payDesc: String?,
    val subTitle: String?,
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (couponPackageList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponPackageList.size)
            // Flags each element, so null entries in the list are restored as null at the same
            // index.
            for (i in couponPackageList) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(packageId)
        if (packageType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packageType)
        }
        if (payButtonInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payButtonInfo.writeToParcel(dest, flags)
        }
        // Three strings are written in the order payDesc, subTitle, title, and createFromParcel
        // reads them back in exactly that order.
        dest.writeString(payDesc)
        dest.writeString(subTitle)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<CouponPackageDetailBean> {
        /**
         * Each read mirrors a write in writeToParcel. A reordering on either side would put values
         * into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): CouponPackageDetailBean =
            CouponPackageDetailBean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val array = ArrayList<CouponsListDTO?>(size)
                    for (i in 0 until size) {
                        if (parcel.readInt() == 0) {
                            array.add(null)
                        } else {
                            array.add(CouponsListDTO.CREATOR.createFromParcel(parcel))
                        }
                    }
                    array
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MemberPayButtonInfoBean.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CouponPackageDetailBean?> =
            arrayOfNulls(size)
    }

}

/**
 * Works on a nullable receiver. A null bean or a null packageType gives false, and only
 * packageType 1 gives true.
 */
fun CouponPackageDetailBean?.isVipPackage(): Boolean {
    return this?.packageType != null && this.packageType == 1
}
