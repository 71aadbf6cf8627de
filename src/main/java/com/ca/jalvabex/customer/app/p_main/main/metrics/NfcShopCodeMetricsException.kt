package com.ca.jalvabex.customer.app.p_main.main.metrics

/**
 * Desc:    NFC metrics Error exception
 */

open class NfcShopCodeMetricsException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
