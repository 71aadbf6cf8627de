/*
 * Tags where a voucher came from, a package or a normal source.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher

/**
 * The type string is sent as the voucherFrom analytics value.
 */
enum class VoucherFromType(val type: String){
    VOUCHER_FROM_PACKAGE("0"),
    VOUCHER_FROM_NORMAL("1")
}
