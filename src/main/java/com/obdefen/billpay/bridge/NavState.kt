package com.obdefen.billpay.bridge

/**
 * JS 上报的导航状态镜像。
 *
 * payload.seq 应单调递增；[NavStateHolder] 用 `seq` 丢弃乱序消息，仅保留最新值。
 */
data class NavState(
    val canGoBack: Boolean = false,
    val busy: Boolean = false,
    val seq: Long = 0L,
)
