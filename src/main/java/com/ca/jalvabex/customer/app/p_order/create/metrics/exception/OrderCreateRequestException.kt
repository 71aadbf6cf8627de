/*
 * Tags gaps that metricsCreateOrderRequest finds in a CreateOrderRequest.
 */
package com.ca.jalvabex.customer.app.p_order.create.metrics.exception

class OrderCreateRequestException(
    message: String,
    cause: Throwable? = null
) : CreateOrderMetricsException(message, cause)
