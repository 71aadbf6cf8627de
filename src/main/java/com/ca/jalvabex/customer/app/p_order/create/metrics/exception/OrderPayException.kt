/*
 * Tags payment errors and incomplete pay-method selections, with an optional cause.
 */
package com.ca.jalvabex.customer.app.p_order.create.metrics.exception

class OrderPayException (
    message: String,
    cause: Throwable? = null
) : CreateOrderMetricsException(message, cause)
