/*
 * Names the push categories coupon list, after-sale, local life and other, each with its string
 * type key.
 */
package com.ca.jalvabex.model.notification

enum class NotificationDialogCacheTimeType(val type: String) {
    /**
     * 优惠券类型的push
     */
    COUPON_LIST("couponList"),

    /**
     * 售后
     */
    AFTER_SALE("afterSale"),

    /**
     * 其他
     */
    OTHER("other"),

    /**
     * 同城
     */
    LOCALLIFE("localLife")
}
