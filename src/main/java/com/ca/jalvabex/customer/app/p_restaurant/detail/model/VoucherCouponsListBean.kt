/*
 * Carries a coupon list, merchant voucher packages and a maxDiscount string between Android
 * components as a Parcelable. writeToParcel writes each nullable list as a flag int (0 for null, 1
 * for present), then its size, then each item, and writes maxDiscount last. createFromParcel reads
 * the fields back in exactly that order through readParcelableList, so the two methods must change
 * together.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

data class VoucherCouponsListBean(
    val couponList: ArrayList<Coupon>?,
    val merchantVoucherPackages: ArrayList<VoucherPackagesBean>?,
    val maxDiscount: String?  //最大折扣，减免
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<VoucherCouponsListBean> {
        override fun createFromParcel(parcel: Parcel): VoucherCouponsListBean {
            return VoucherCouponsListBean(
                readParcelableList(parcel),
                readParcelableList(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoucherCouponsListBean?> {
            return arrayOfNulls(size)
        }

        // Reads a list written as a presence flag, then its size, then its items
        @Suppress("UNCHECKED_CAST")
        private fun <T : Parcelable> readParcelableList(parcel: Parcel): ArrayList<T>? {
            // A 0 flag rebuilds null rather than an empty list, so null and empty stay distinct
            // after a round trip.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<T?>(size)
            repeat(size) {
                // Items are read with this class's class loader, and a null item that was written
                // comes back as a null entry.
                list.add(parcel.readParcelable<T>(VoucherCouponsListBean::class.java.classLoader))
            }
            return list as ArrayList<T>
        }
    }

    fun isHaveData(): Boolean {
        // True if either list has an entry: a null couponList with one package gives true, and
        // both lists null or empty gives false.
        return !couponList.isNullOrEmpty() || !merchantVoucherPackages.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (couponList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponList.size)
            couponList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        if (merchantVoucherPackages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(merchantVoucherPackages.size)
            merchantVoucherPackages.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        parcel.writeString(maxDiscount)


    }
}
