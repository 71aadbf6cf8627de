package com.ca.jalvabex.customer.app.p_main.main.metrics

/**
 * Reported when a shop-code response is null or lacks required fields.
 */
class NfcShopCodeResponseDataException(message: String, cause: Throwable? = null) :
    NfcShopCodeMetricsException(message, cause)
