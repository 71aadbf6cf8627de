/*
 * Exception type for pre order request problems, built on the shared metrics base type.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandPreOrderRequestException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
