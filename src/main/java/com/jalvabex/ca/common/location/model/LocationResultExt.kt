/*
 * Builds a LocationResult from typed source and client values, keeping only their int `type`
 * codes. The file is exposed to Java as class LocationResultKt.
 */
@file:JvmName("LocationResultKt")

package com.jalvabex.ca.common.location.model

import android.location.Location

import com.jalvabex.ca.common.location.LocationClientType
import com.jalvabex.ca.common.location.LocationResultSource

fun createLocationResult(
    location: Location,
    source: LocationResultSource,
    timestamp: Long? = null,
    client: LocationClientType
): LocationResult {
    return LocationResult(location, source.type, timestamp, client.type)
}
