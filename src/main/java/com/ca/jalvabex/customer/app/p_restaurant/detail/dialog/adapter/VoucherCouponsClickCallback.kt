/*
 * Callbacks a voucher and coupon list sends to its host: opening the sharing explanation,
 * receiving a voucher, point recharge coupons, buying a pack and tapping a package item.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.VoucherSharingDescBean
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.PackagesModel
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

interface VoucherCouponsClickCallback {

    fun showExplainDialog(voucherSharingDesc: VoucherSharingDescBean)

    fun onVoucherReceiveClick(bean: Coupon)

    fun onPointRechargeCouponClick(bean: StoreOffersBean)

    fun onPuyDeityPackClick(bean: PackagesModel)

    /**
     * This is the only callback whose bean may be null, so implementations must handle a missing
     * package.
     */
    fun onPackageItemClick(bean: VoucherPackagesBean?)

}
