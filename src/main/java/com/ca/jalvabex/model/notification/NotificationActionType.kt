/*
 * Maps the notification log actions (view, click, close) to the string codes that mark them.
 */
package com.ca.jalvabex.model.notification

enum class NotificationActionType(val typeCode: String) {
    /**
     * 曝光日志标记
     */
    NOTIFICATION_OPERATE_SCAN("PushView"),

    /**
     * 点击日志标记
     */
    NOTIFICATION_OPERATE_CLICK("PushClick"),

    /**
     * 关闭日志标记
     */
    NOTIFICATION_OPERATE_FINISH("PushFinish")
}
