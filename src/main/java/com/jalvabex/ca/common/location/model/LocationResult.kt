/*
 * Wraps an Android Location with an int source type, an int client type and an optional timestamp.
 * The provider and mock flag are read through from the wrapped Location, and toString turns source
 * and client back into names.
 */
package com.jalvabex.ca.common.location.model

import android.location.Location

import com.jalvabex.ca.common.location.findLocationClientByType
import com.jalvabex.ca.common.location.findLocationSourceByType

data class LocationResult(
    var location: Location,
    var type: Int,
    var timestamp: Long?,
    var client: Int
) {

    val locationProvider: String?
        get() = location.provider

    // true if this is a mock location; false otherwise
    val isMockLocation: Boolean
        get() = location.isMock

    override fun toString(): String {
        return "${location},source:${type},${findLocationSourceByType(type)},timestamp:${timestamp},client:${client},${
            findLocationClientByType(
                client
            )
        }"
    }

    fun clone(): LocationResult {
        // The new wrapper holds the same Location reference, so changing that Location's fields
        // shows through both objects.
        return LocationResult(location, type, timestamp, client)
    }
}
