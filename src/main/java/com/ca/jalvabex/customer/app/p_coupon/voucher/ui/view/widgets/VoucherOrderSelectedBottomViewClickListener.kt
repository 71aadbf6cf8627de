/*
 * Callback for the bottom view's click, receiving the selected coupon, the package id and the
 * package flag.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import com.ca.jalvabex.model.coupon.Coupon

interface VoucherOrderSelectedBottomViewClickListener {
    fun onClickSureBtn(coupon: Coupon?, couponPackageId: String?, isPackageCoupons: Boolean?)
}
