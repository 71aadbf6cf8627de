/*
 * Tags missing values that metricsIntentData finds in ConfirmOrderParams.
 */
package com.ca.jalvabex.customer.app.p_order.create.metrics.exception

class CreateOrderIntentDataException(
    message: String,
    cause: Throwable? = null
) : CreateOrderMetricsException(message, cause)
