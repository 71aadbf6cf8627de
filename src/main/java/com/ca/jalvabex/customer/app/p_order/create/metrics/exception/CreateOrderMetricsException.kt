/*
 * Open base for every exception type that reportSentryMetrics accepts.
 */
package com.ca.jalvabex.customer.app.p_order.create.metrics.exception

open class CreateOrderMetricsException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
