/*
 * Exception reported when a create order request lacks its process id or client secret.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandOrderCreateRequestException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
