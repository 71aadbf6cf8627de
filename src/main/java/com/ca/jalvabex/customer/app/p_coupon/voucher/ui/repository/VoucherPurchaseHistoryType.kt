package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository

/**
 * 列表类型 0普通购买的代金券 1：会员专享的 2：通过code购买的代金券 3：商户代金券
 */
enum class VoucherPurchaseHistoryType(val type: Int) {
    /**
     * The type values are sent to the server as the list type, so they must not be renumbered.
     */
    NORMAL(0),
    MEMBER_EXCLUSIVE(1),
    CODE(2),
    MERCHANT_VOUCHER(3),
}
