/*
 * Exception reported when the pre order response is null or lacks its confirm order process id.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandPreOrderResponseException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
