/*
 * Tags incomplete coupon or address selections found by CreateOrderMetrics.
 */
package com.ca.jalvabex.customer.app.p_order.create.metrics.exception

class OrderOptionSelectedDataException(
    message: String,
    cause: Throwable? = null
) : CreateOrderMetricsException(message, cause)
