package com.obdefen.billpay

/**
 * 业务参数包：渠道标识 [pt] 与支付动作 OTP [otp]。
 */
data class BillpayCredentials(
    val pt: String,
    val otp: String,
)
