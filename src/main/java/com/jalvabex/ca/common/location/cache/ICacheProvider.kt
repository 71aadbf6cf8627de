/*
 * Contract for storing a location result and reading it back, either only while it is younger than
 * a given age or regardless of age.
 */
package com.jalvabex.ca.common.location.cache

import com.jalvabex.ca.common.location.model.LocationResult

interface ICacheProvider {

    fun getCachedLocation(validTime: Long): LocationResult?

    fun getCachedLocationIgnoreTime(): LocationResult?

    fun setCachedLocation(locationResult: LocationResult)

    fun checkLocationValid(validTime: Long): Boolean

    fun clearLocationCache()

}
