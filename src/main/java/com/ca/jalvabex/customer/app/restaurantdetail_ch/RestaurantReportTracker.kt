/*
 * Reports the place-order page view event with the restaurant id, trace id and shipping type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch

import ca.jalvabex.android.tracker.FTTracker

object RestaurantReportTracker {

    /**
     * 提交订单页面展示事件
     */
    const val EVENT_KEY_PLACE_ORDER_PAGE_VIEW = "RestPlaceOrderPageView"

    /**
     * 提交订单页面展示上报
     */
    fun reportPageView(restaurantId: String?, rTraceId: String?, shippingType: Int) {
        val params = mapOf(
            "restaurantId" to restaurantId,
            "rTraceId" to rTraceId,
            "shippingType" to "$shippingType"
        )
        // Null values become empty strings. For example, shippingType 1 with no rTraceId sends
        // rTraceId as empty and shippingType as "1".
        FTTracker.instance.trackEvent(EVENT_KEY_PLACE_ORDER_PAGE_VIEW , params.mapValues { it.value.orEmpty() })
    }
}
