/*
 * Holds one tracker event parsed from hybrid JSON: a key plus string parameters.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.analytics.entity

class HybridTrackerData(
    val event_key: String?,

    val event_params: Map<String, String>?
)
