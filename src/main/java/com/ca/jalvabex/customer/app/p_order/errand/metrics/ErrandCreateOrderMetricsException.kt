/*
 * Base type for every errand order metrics report; reportSentryMetrics accepts only this type and
 * its subclasses.
 */
package com.ca.jalvabex.customer.app.p_order.errand.metrics

open class ErrandCreateOrderMetricsException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
