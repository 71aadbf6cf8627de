package com.obdefen.billpay

/** Partner settings carried by [LoginResult]. */
data class PartnerContext(
    val allowedPaymentMethods: List<PaymentOption>,
    val locale: BillpayLocale,
    val partnerName: String,
)
