/*
 * Exception reported when the create order response is null or lacks its order number or pay
 * number.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandOrderCreateResponseException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
