/*
 * Lists the outcomes reported for a share attempt, each pairing a numeric code with a message;
 * only SUCCESS has code 0 and a null message.
 */
package com.jalvabex.ca.share.model

/**
 * 分享回调状态UI
 */
enum class ShareResult(val code: Int, val msg: String?) {
    SUCCESS(
        0,
        null
    ),
    PARAMS_ERROR(
        -4,
        "参数错误或缺少必要参数"
    ),
    CONTEXT_ERROR(
        -3,
        "上下文异常"
    ),
    APP_UNINSTALL(
        40402,
        "未找到安装的APP"
    ),
    USER_NOT_AUTHORIZED(
        -2,
        "用户未授权"
    ),
    OTHER_ERROR(
        -1,
        "其他错误"
    ),
    UNSUPPORT(
        -5,
        "不支持的分享方式"
    ),
}
