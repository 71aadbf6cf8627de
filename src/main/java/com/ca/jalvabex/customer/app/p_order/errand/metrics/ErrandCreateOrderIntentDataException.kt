/*
 * Exception reported when both entry addresses of the errand order page are missing.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

class ErrandCreateOrderIntentDataException(message: String, cause: Throwable? = null) :
    ErrandCreateOrderMetricsException(message, cause)
