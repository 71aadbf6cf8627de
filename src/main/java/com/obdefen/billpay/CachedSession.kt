package com.obdefen.billpay

/**
 * 缓存态：只记录正在进行的会话身份。
 *
 * 本类型**只**含 token / h5Url / partnerContext，无任何交易字段，也不含 OTP。
 */
data class CachedSession(
    val token: String,
    val h5Url: String,
    val partnerContext: PartnerContext,
)
