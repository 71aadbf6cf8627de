/*
 * Both entry points, one for request maps and one for cached coordinates, go through isValid and
 * report. As a result, both cases land under the same Sentry module and event key.
 */
package com.ca.jalvabex.customer.app.mainv2.utils

import ca.jalvabex.android.metrics.SentryMetricsV2
import com.ca.jalvabex.customer.app.address_v2.cache.AddressCacheUtils

/**
 * Reports (to Sentry) a city config request, or a cached location, whose coordinates are missing
 * or 0,0: the server then answers for no place.
 */
object SearchConfigLatLngMonitor {

    private const val MODULE_NAME = "module_search_config_lat_lng"
    private const val EVENT_KEY = "case_search_config_invalid_lat_lng"

    fun reportRequestIfInvalid(tag: String, request: Map<String, Any?>?) {
        val lat = request?.get("lat")?.toString()?.toDoubleOrNull()
        val lng = request?.get("lng")?.toString()?.toDoubleOrNull()
        if (!isValid(lat, lng)) {
            report("$tag: lat=$lat lng=$lng state=${request?.get(AddressCacheUtils.PARAM_KEY_LOCATION_STATE)}")
        }
    }

    fun reportCacheIfInvalid(state: Int, lat: Double, lng: Double) {
        if (!isValid(lat, lng)) {
            report("AddressCache: lat=$lat lng=$lng state=$state")
        }
    }

    /**
     * Only the exact pair 0.0, 0.0 is rejected; a single zero such as lat 0.0 with lng 12.5 still
     * passes.
     */
    private fun isValid(lat: Double?, lng: Double?): Boolean =
        lat != null && lng != null && !(lat == 0.0 && lng == 0.0)

    private fun report(message: String) {
        SentryMetricsV2.captureThrowable(MODULE_NAME, EVENT_KEY, IllegalArgumentException(message))
    }
}
