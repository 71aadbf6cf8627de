package com.obdefen.billpay

/**
 * 收口投递类型：关闭原因 [reason] 与可选的 [lastOrderNo]。
 */
data class CloseResult(
    val reason: CloseReason,
    val lastOrderNo: String? = null,
)
