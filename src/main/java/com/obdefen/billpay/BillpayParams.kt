package com.obdefen.billpay

/**
 * 业务参数包：手机号 [phone] 与界面语言 [locale]（默认 EN）。
 */
data class BillpayParams(
    val phone: String,
    val locale: BillpayLocale = BillpayLocale.EN,
)
