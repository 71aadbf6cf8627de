/*
 * Holds the texts that VoucherDetailPriceCardView.initData shows; every field except
 * packageCouponName is nullable.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.text.SpannedString

data class VoucherDetailPriceCardViewModule(
    val price: String?,
    val discount: String?,
    val dashPrice: String?,
    val packageCouponName: SpannedString,
    val service: String?,
    val rule: String?,
    val promotionTag: String?
)
