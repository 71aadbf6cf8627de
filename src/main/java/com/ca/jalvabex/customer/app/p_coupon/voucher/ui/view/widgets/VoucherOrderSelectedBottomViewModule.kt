/*
 * Input for VoucherOrderSelectedBottomView: the chosen package and coupon, whether any coupons
 * exist, and whether the coupon came from the package.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

data class VoucherOrderSelectedBottomViewModule(
    val selectedPackageBean: VoucherPackagesBean?,
    val selectedCouponBean: Coupon?,
    val isHaveCoupons: Boolean,
    val isSelectedCouponFromPackage: Boolean
)
