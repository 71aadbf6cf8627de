package com.ca.jalvabex.customer.app.p_main.main.metrics

/**
 * Reported when a search-config response is null or lacks data.
 */
class SearchConfigResponseDataException(message: String, cause: Throwable? = null) :
    NfcShopCodeMetricsException(message, cause)
