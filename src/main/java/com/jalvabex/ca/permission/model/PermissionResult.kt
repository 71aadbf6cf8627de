package com.jalvabex.ca.permission.model

/**
 * @description:权限请求结果
 */
enum class PermissionResult (val code: Int, val msg: String) {

    /**
     * Zero means granted; every failure or error code is negative.
     */
    SUCCESS(0, "授予权限"), // 授予权限

    // 权限被拒绝 code <0
    FAILED_PERMISSION_REJECT(-1, "拒绝授予权限"), // 拒绝授予权限

    FAILED_PERMISSION_REJECT_NEVER_AGAIN(-2, "拒绝授予权限且不再提示"), // 拒绝授予权限且不再提示

    FAILED_GO_SETTING(-3, "去系统设置被拒绝"), // 去系统设置被拒绝

    FAILED_GO_SETTING_RESULT(-4, "去系统设置结果被拒绝"), // 去系统设置结果被拒绝

    /**
     * Codes from -11 down mark errors in the request itself rather than a user refusal.
     */
    ERROR_CONTEXT(-11, "上下文异常"), // 上下文异常

    ERROR_PARAMS(-12, "参数错误或缺少必要参数"), // 参数错误或缺少必要参数

    ERROR_ANDROID_VERSION(-13, "小于最小兼容版本") // 小于最小兼容版本

}
