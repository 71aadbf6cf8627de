/*
 * Exception reported when item weight data is missing or its range is invalid.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandOrderWeightDataException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
