/*
 * String names for the business scenes of system notifications, covering home, the message lists,
 * coupons, after-sales, IM, evaluation and the two reminders.
 */
package com.ca.jalvabex.model.notification

/**
 * The typeCode string is the value that matters, and it differs from the constant name; for
 * example, NOTIFICATION_BIZ_LOCAL_LIEF_MESSAGE_LIST carries "LocalLifeMessageList".
 */
enum class SystemNotificationReportType(val typeCode: String) {
    /**
     * Home
     */
    NOTIFICATION_BIZ_HOME("Home"),

    /**
     * MessageList
     */
    NOTIFICATION_BIZ_MESSAGE("MessageList"),

    /**
     * CouponList
     */
    NOTIFICATION_BIZ_COUPON("CouponList"),

    /**
     * AfterSales
     */
    NOTIFICATION_BIZ_AFTER_SALES("AfterSales"),

    /**
     * IM
     */
    NOTIFICATION_BIZ_IM("IM"),

    /**
     * SuperCoupon
     */
    NOTIFICATION_BIZ_SUPER_COUPON("SuperCoupon"),

    /**
     * Evaluate
     */
    NOTIFICATION_BIZ_EVALUATE("Evaluate"),

    /**
     * UseCouponsRemind
     */
    NOTIFICATION_BIZ_USE_COUPONS_REMIND("UseCouponsRemind"),

    /**
     * CollectionRemind
     */
    NOTIFICATION_BIZ_COLLECTION_REMIND("CollectionRemind"),

    /**
     * LocalLifeMessageList
     */
    NOTIFICATION_BIZ_LOCAL_LIEF_MESSAGE_LIST("LocalLifeMessageList")
}
