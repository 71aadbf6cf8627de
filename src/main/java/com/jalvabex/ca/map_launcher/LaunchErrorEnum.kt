/*
 * Pairs each map-app launch failure with a numeric code and a message.
 */
package com.jalvabex.ca.map_launcher

/**
 * 拉起地图应用失败的错误码和描述
 */
enum class LaunchErrorEnum(val code: Int, val msg: String) {
    PARAMS_ERROR(-4, "参数错误或缺少必要参数"),
    CTX_ERROR(-3, "上下文异常"),
    UN_INSTALL(40402, "未找到安装的APP")
}
