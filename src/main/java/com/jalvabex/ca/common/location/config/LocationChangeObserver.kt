/*
 * Two no-op default methods let implementers override only the events they need.
 */
package com.jalvabex.ca.common.location.config

import com.jalvabex.ca.common.location.model.LocationResult

interface LocationChangeObserver {
    fun onChange(location: LocationResult) {}

    fun onException(throwable: Throwable) {}
}
