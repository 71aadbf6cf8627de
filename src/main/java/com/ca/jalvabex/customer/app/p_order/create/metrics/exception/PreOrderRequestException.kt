/*
 * Tags gaps in pre-order requests and null pre-order responses.
 */
package com.ca.jalvabex.customer.app.p_order.create.metrics.exception

class PreOrderRequestException(
    message: String,
    cause: Throwable? = null
) : CreateOrderMetricsException(message, cause)
