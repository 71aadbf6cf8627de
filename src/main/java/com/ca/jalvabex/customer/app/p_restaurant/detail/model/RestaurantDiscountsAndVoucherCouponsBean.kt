/*
 * Pairs optional discount-and-coupon data with optional voucher coupons, reports whether either
 * part has content, and carries both through a Parcel. Each field is written as a presence flag
 * followed by the nested bean's own payload, and CREATOR reads them back in the same order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsBean

data class RestaurantDiscountsAndVoucherCouponsBean(
    var restaurantDetailDiscountBean: DiscountsAndCouponData?,
    var voucherCouponsListBean: VoucherCouponsBean?
) : Parcelable {

    /**
     * Returns true if either part reports data. A null part counts as empty, because a null safe
     * call compared with true yields false.
     */
    fun isHaveData(): Boolean {
        return restaurantDetailDiscountBean?.isHaveData() == true
                || voucherCouponsListBean?.isHaveData() == true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (restaurantDetailDiscountBean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restaurantDetailDiscountBean!!.writeToParcel(dest, flags)
        }
        if (voucherCouponsListBean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            voucherCouponsListBean!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDiscountsAndVoucherCouponsBean> {
        /**
         * The restaurantDetailDiscountBean flag is read first. Swapping the order here or in
         * writeToParcel would pass the voucher bytes to the wrong creator.
         */
        override fun createFromParcel(parcel: Parcel): RestaurantDiscountsAndVoucherCouponsBean {
            return RestaurantDiscountsAndVoucherCouponsBean(
                if (parcel.readInt() == 0) null else DiscountsAndCouponData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VoucherCouponsBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RestaurantDiscountsAndVoucherCouponsBean?> {
            return arrayOfNulls(size)
        }
    }
}
