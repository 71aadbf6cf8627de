/*
 * Names the two entry points, order detail and after-sale refund, that lead to the refund page.
 */
package com.ca.jalvabex.model.order.service

enum class RefundPageSource {
    /**
     * 订单明细入口
     */
    ORDER_DETAIL,

    /**
     * 售后退款入口
     */
    REVIEW
}
