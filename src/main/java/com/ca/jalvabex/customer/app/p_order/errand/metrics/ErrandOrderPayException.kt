/*
 * Exception that carries a caught payment error as its cause for reporting.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandOrderPayException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
