/*
 * Holds the latest LocationResult in memory for this instance. Reads can require that the
 * location's fix time is no older than validTime milliseconds. Stored results are re-tagged with
 * the cache source type.
 */
package com.jalvabex.ca.common.location.cache

import com.jalvabex.ca.common.location.LocationResultSource
import com.jalvabex.ca.common.location.model.LocationResult

class LocationCacheProvider : ICacheProvider {

    private var locationResult: LocationResult? = null

    companion object {
        fun get(): LocationCacheProvider {
            return LocationCacheProvider()
        }
    }

    override fun getCachedLocation(validTime: Long): LocationResult? {
        return if (checkLocationValid(validTime)) locationResult else null
    }

    override fun getCachedLocationIgnoreTime(): LocationResult? {
        return locationResult
    }

    override fun setCachedLocation(locationResult: LocationResult) {
        // This changes the caller's object itself, so that instance also reports the cache type
        // from now on.
        locationResult.type = LocationResultSource.CACHE_LOCATION.type
        this.locationResult = locationResult
    }

    override fun checkLocationValid(validTime: Long): Boolean {
        val result = locationResult

        // Age is measured from the fix time, not from when it was cached. For example, a fix taken
        // 5000 ms ago with validTime 3000 is rejected.
        return result != null && (System.currentTimeMillis() - result.location.time) <= validTime
    }

    override fun clearLocationCache() {
        locationResult = null
    }

}
