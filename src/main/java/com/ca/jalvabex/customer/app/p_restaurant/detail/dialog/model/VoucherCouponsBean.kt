/*
 * Holds the rows of a voucher and coupon list plus a maximum discount, and flattens them to a
 * Parcel. writeToParcel and createFromParcel use one layout: a presence flag, then the row count
 * and each row, then three strings. The two helpers look only at the list, and both treat a null
 * list and an empty list the same.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class VoucherCouponsBean(
    var voucherCouponsList: MutableList<VoucherCouponsUIModuleBean>?,
    val maxDiscount: String?,
    @kotlin.jvm.Transient var restaurantSn: String? = null,
    @kotlin.jvm.Transient var shippingType: String? = null
) : Parcelable {

    fun isHaveData(): Boolean {
        return !voucherCouponsList.isNullOrEmpty()
    }

    fun isHavePackageCoupons() =
        voucherCouponsList?.any { it.isPackageType() } ?: false


    /**
     * Transient only affects JVM serialization, so restaurantSn and shippingType are still written
     * here and read back. For example, two rows write 1, 2, both rows, then the strings, while a
     * null list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (voucherCouponsList != null) {
            parcel.writeInt(1)
            parcel.writeInt(voucherCouponsList!!.size)
            for (bean in voucherCouponsList!!) {
                bean.writeToParcel(parcel, flags)
            }
        } else
            parcel.writeInt(0)
        parcel.writeString(maxDiscount)
        parcel.writeString(restaurantSn)
        parcel.writeString(shippingType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherCouponsBean> {
        override fun createFromParcel(parcel: Parcel): VoucherCouponsBean {
            var result: ArrayList<VoucherCouponsUIModuleBean>? = null
            // An empty list written as 1, 0 comes back as an empty ArrayList rather than null,
            // while a 0 flag yields null.
            if (parcel.readInt() != 0) {
                val readInt = parcel.readInt()
                result = ArrayList<VoucherCouponsUIModuleBean>(readInt)
                repeat(readInt) {
                    result.add(VoucherCouponsUIModuleBean.CREATOR.createFromParcel(parcel))
                }
            }

            return VoucherCouponsBean(
                result,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VoucherCouponsBean?> {
            return arrayOfNulls(size)
        }
    }
}
