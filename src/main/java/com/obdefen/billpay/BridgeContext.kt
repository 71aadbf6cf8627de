package com.obdefen.billpay

/**
 * Native 侧缓存的上下文。
 */
data class BridgeContext(
    val locale: BillpayLocale,
    val partnerContext: PartnerContext,
    val osType: String,
    val sdkVersion: String,
    val deviceId: String,
)
