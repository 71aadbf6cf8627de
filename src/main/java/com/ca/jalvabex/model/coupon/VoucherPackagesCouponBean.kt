/*
 * Holds a list of voucher packages as a Parcelable and gives access to the first coupon of the
 * first package. writeToParcel writes the package count before the packages. createFromParcel
 * reads that count, then rebuilds each package through its CREATOR, so both sides must keep the
 * same order.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class VoucherPackagesCouponBean(val packagesCouponList: MutableList<VoucherPackagesBean>) : Parcelable {

    /**
     * Null when the list is empty or when the first package gives no coupon.
     */
    fun getFirstCouponBean(): Coupon? {
        return packagesCouponList.firstOrNull()?.couponList?.firstOrNull()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packagesCouponList.size)
        packagesCouponList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherPackagesCouponBean> {
        override fun createFromParcel(parcel: Parcel): VoucherPackagesCouponBean {
            val packageCouponList = mutableListOf<VoucherPackagesBean>()
            for (i in 0 until parcel.readInt()) {
                packageCouponList.add(VoucherPackagesBean.CREATOR.createFromParcel(parcel))
            }
            return VoucherPackagesCouponBean(packageCouponList)
        }

        override fun newArray(size: Int): Array<VoucherPackagesCouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
