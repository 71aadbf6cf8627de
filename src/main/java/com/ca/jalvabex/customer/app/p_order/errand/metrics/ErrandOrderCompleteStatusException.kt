/*
 * Exception reported when the order completion status response is null or lacks its message or
 * price fields.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandOrderCompleteStatusException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
