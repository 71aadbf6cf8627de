/*
 * Integer codes for the notification views: bottom dialogs for home, after-sales, delivery IM and
 * evaluation, and top views for the message center, coupon and super-coupon pushes.
 */
package com.ca.jalvabex.model.notification

/**
 * The codes do not follow declaration order, so match on typeCode, not ordinal.
 */
enum class SystemNotificationBizViewType(val typeCode: Int) {

    /**
     * notification_bottom_dialog  首页
     */
    NOTIFICATION_BOTTOM_DIALOG_HOME(0),

    /**
     * notification_bottom_dialog  售后
     */
    NOTIFICATION_BOTTOM_DIALOG_AFTER_SALES(3),

    /**
     * notification_bottom_dialog  送达IM
     */
    NOTIFICATION_BOTTOM_DIALOG_DELIVERY_IM(4),

    /**
     * notification_bottom_dialog  评价
     */
    NOTIFICATION_BOTTOM_DIALOG_EVALUATE(8),

    /**
     * 通知消息
     */
    NOTIFICATION_TOP_VIEW_MESSAGE_CENTER(1),

    /**
     * 优惠券push
     */
    NOTIFICATION_TOP_VIEW_COUPON(2),

    /**
     * 神券push
     */
    NOTIFICATION_TOP_VIEW_SUPER_COUPON(6)
}
