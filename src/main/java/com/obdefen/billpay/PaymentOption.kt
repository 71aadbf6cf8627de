/*
 * Payment options whose raw strings differ from their names; from() matches raw exactly and
 * case-sensitively, otherwise returning null.
 */
package com.obdefen.billpay

enum class PaymentOption(val raw: String) {
    ALIPAY("SNAPPAY_ALIPAY"),
    ALIPAY_AMS("SNAPPAY_ALIPAYAMS"),
    OBDEFEN_CASH("OBDEFEN_CASH");

    companion object {
        fun from(s: String): PaymentOption? = entries.firstOrNull { it.raw == s }
    }
}
