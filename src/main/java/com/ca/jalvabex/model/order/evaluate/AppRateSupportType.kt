package com.ca.jalvabex.model.order.evaluate

/**
 * 配置支持类型
 */
enum class AppRateSupportType(val type: String) {

    //配置支持米粒拉新
    TYPE_MILI("MILI"),

    //配置支持普通反馈
    TYPE_NORMAL("NORMAL")
}
