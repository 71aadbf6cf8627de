/*
 * Reports bad confirm-order input and empty expired-goods lists to the metrics backend. The two
 * calls are independent and keep no state. The first checks the params object and its ids and
 * reports through the older SentryMetrics API under one shared module name. The second always
 * sends an event through the builder-style SentryMetricsV2 API, carrying the order's identifying
 * fields as extras.
 */
package com.ca.jalvabex.customer.app.order

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.metrics.SentryMetricsV2
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams

/**
 * classDes:上报预下单参数传入异常情况
 */
object ReportConfirmOrderParamsSentry {
    private const val SENTRY_MODULE = "CONFIRM_ORDER_PARAMS_ERROR"
    /**
     * Sends at most one event. A null params is reported first, so the id check runs only on a
     * real object. If both restaurantId and cartId have text, nothing is sent. The params object
     * is attached as "data" so the event shows the whole input.
     */
    fun reportPageModelError(params: ConfirmOrderParams?, caseName: String) {
        if (params == null) {
            SentryMetrics.catchEvent(SENTRY_MODULE, caseName, "预下单参数pageModel为空")
        } else if (params.restaurantId.isNullOrEmptyOrBlank() || params.cartId.isNullOrEmptyOrBlank()) {
            SentryMetrics.catchEvent(
                SENTRY_MODULE,
                caseName,
                "预下单参数id为空",
                mapOf("data" to params)
            )
        }
    }

    // 上报创单时失效菜品为空
    fun reportExpiredGoodsEmptyError(
        restaurantId: String?,
        shippingType: String?,
        cartId: String?,
        sn: String?,
    ) {
        // Uses its own module and event key rather than SENTRY_MODULE, so these events group apart
        // from the params errors.
        SentryMetricsV2.captureEvent {
            module("CreateOrder")
            eventKey("CreateOrderExpiredGoodsEmptyError")
            message {
                message("失效菜品为空")
            }
            // Each null argument is turned into an empty string, so all four keys are always
            // present in the extras map.
            eventExtra(
                mapOf(
                    "restaurantId" to (restaurantId ?: ""),
                    "shippingType" to (shippingType ?: ""),
                    "cartId" to (cartId ?: ""),
                    "sn" to (sn ?: "")
                )
            )
        }
    }

}
