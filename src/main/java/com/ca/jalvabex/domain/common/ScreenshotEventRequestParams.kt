package com.ca.jalvabex.domain.common

/**
 * 截图事件上报参数
 */
class ScreenshotEventRequestParams(
    val orderSn: String?,
    val type: String?,
    val source: String?
)
