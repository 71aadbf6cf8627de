/*
 * Holds the package entries and coupon entries selected for a voucher order and passes them
 * between components as a Parcelable. Each list is written as its size followed by its elements.
 * The Parcel constructor reads them back in the same order, packages first.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedUIModuleBean

data class VoucherOrderSelectedBean(
    val voucherOrderPackagesList: List<VoucherOrderSelectedUIModuleBean>,
    val voucherOrderCouponsList: List<VoucherOrderSelectedUIModuleBean>
) : Parcelable {

    /**
     * Returns true when any entry in the packages list reports isPackageType. An empty list gives
     * false.
     */
    fun isHavePackagesData(): Boolean {
        return voucherOrderPackagesList.any {
            return@any it.isPackageType()
        }
    }

    /**
     * Checks only voucherOrderCouponsList, using isCouponType. An empty list gives false.
     */
    fun isHaveCouponsData(): Boolean {
        return voucherOrderCouponsList.any {
            it.isCouponType()
        }
    }

    /**
     * The first int read is the packages count, so this reading order must stay in step with
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<VoucherOrderSelectedUIModuleBean>().apply {
            parcel.readInt().let {
                this.ensureCapacity(it)
                repeat(it) {
                    this.add(parcel.readParcelable(VoucherOrderSelectedBean::class.java.classLoader))
                }
            }
        },
        ArrayList<VoucherOrderSelectedUIModuleBean>().apply {
            parcel.readInt().let {
                this.ensureCapacity(it)
                repeat(it) {
                    this.add(parcel.readParcelable(VoucherOrderSelectedBean::class.java.classLoader))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(voucherOrderPackagesList.size)
        voucherOrderPackagesList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(voucherOrderCouponsList.size)
        voucherOrderCouponsList.forEach {
            parcel.writeParcelable(it, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field when it recreates this bean from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VoucherOrderSelectedBean> {
        override fun createFromParcel(parcel: Parcel): VoucherOrderSelectedBean {
            return  com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherOrderSelectedBean(
                parcel
            )
        }

        override fun newArray(size: Int): Array<VoucherOrderSelectedBean?> {
            return arrayOfNulls(size)
        }
    }
}
