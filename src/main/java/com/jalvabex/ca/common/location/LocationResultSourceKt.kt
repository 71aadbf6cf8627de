/*
 * Maps numeric type codes back to readable names; JvmName makes Java callers see these functions
 * on class LocationResultSourceKt instead of the default file-derived name.
 */
@file:JvmName("LocationResultSourceKt")

package com.jalvabex.ca.common.location

fun findLocationSourceByType(type: Int): String {
    // Matches against the enum's codes, so any code other than 0, 1 or 2 yields "unknown".
    return when (type) {
        LocationResultSource.CURRENT_LOCATION.type -> "CURRENT_LOCATION"
        LocationResultSource.LAST_LOCATION.type -> "LAST_LOCATION"
        LocationResultSource.CACHE_LOCATION.type -> "CACHE_LOCATION"
        else -> "unknown"
    }
}

fun findLocationClientByType(type: Int): String {
    // Unlike the source lookup, every code other than 1 and 2, including unrecognized ones, is
    // reported as "SYS".
    return when (type) {
        LocationClientType.GMS.type -> "GMS"
        LocationClientType.HMS.type -> "HMS"
        else -> "SYS"
    }
}
