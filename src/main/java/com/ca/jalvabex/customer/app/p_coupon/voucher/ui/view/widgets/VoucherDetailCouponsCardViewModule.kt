/*
 * Holds the six nullable strings that VoucherDetailCouponsCardView.initData binds into its card.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

data class VoucherDetailCouponsCardViewModule(
    val restaurantName: String?,
    val restaurantPhoto: String?,
    val packageTitle: String?,
    val fixed: String?,
    val quantity: String?,
    val discountInfo: String?
)
