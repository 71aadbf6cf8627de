/*
 * Encodes the push open state as string codes: "1" for open, "0" for closed.
 */
package com.ca.jalvabex.model.notification

enum class NotificationOpenStatus(val typeCode: String) {
    /**
     * 推送开启状态
     */
    NOTIFICATION_OPEN_STATUS("1"),

    /**
     * 推送关闭状态
     */
    NOTIFICATION_CLOSE_STATUS("0")
}
