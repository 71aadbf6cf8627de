package com.ca.jalvabex.model.order.evaluate

/**
 * app弹框类型
 */
enum class AppRateResultPopType(val type: String) {
    //仅有一个按钮
    POP_SINGLE_BUTTON("SINGLE_BUTTON"),
    //多个按钮
    POP_MULTIPLE_BUTTON("MULTIPLE_BUTTON")
}
