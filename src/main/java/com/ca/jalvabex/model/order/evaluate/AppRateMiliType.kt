package com.ca.jalvabex.model.order.evaluate

/**
 * 获取米粒类型：
 * RATE_GET_MILI 获取米粒
 * GO_APP_STORE_GET_MILI 跳转应用商店
 */
enum class AppRateMiliType(val type:String) {
    /**
     * The string codes, not the enum names, are what gets sent in requests.
     */
    RATE_GET_MILI("1"),GO_APP_STORE_GET_MILI("2")
}
