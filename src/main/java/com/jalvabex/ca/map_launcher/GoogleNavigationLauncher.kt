/*
 * Builds a google.navigation: URI from a GoogleNavigationEntry by appending a destination, then
 * optional avoid, waypoints and mode parameters in that fixed order. The string is assembled by
 * hand, so each value is encoded before it is appended. A null entry yields a null URI.
 */
package com.jalvabex.ca.map_launcher

import android.net.Uri

class GoogleNavigationLauncher : GoogleLauncher<GoogleNavigationEntry>() {
    override fun getPackage(): String {
        return ""
    }

    override fun mapEntryParseUri(entry: GoogleNavigationEntry?): Uri? {
        if (entry != null) {
            val content = StringBuilder("google.navigation:")
            // Precedence: a non-empty query wins over queryPoint, which wins over place; if none
            // is set the string stays "google.navigation:" and any later parameter begins with
            // "&".
            if (!entry.query.isNullOrEmpty()) {
                content.append("q=", Uri.encode(entry.query))
            } else if (entry.queryPoint != null) {
                // Coordinates go in unencoded as "lat,lon", e.g. 12.5,-3.25.
                content.append(
                    "q=",
                    "${entry.queryPoint.latitude},${entry.queryPoint.longitude}"
                )
            } else if (!entry.place.isNullOrEmpty()) {
                content.append("q=", Uri.encode(entry.place))
            }

            if (entry.avoid != null) {
                content.append("&avoid=", AvoidValue.convert(entry.avoid))
            }

            if (!entry.waypoints.isNullOrEmpty()) {
                content.append("&waypoints=")
                val waypointsBuilder = StringBuilder()
                // Points with neither a non-empty address nor a location are skipped; a pipe
                // follows each kept point not at the last index, so address "A" then location
                // (1.0, 2.0) gives "A|1.0,2.0".
                entry.waypoints.forEachIndexed { index, point ->
                    if (!point.address.isNullOrEmpty() || point.location != null) {
                        if (!point.address.isNullOrEmpty()) {
                            waypointsBuilder.append(point.address)
                        } else if (point.location != null) {
                            waypointsBuilder.append("${point.location.latitude},${point.location.longitude}")
                        }

                        if (index < entry.waypoints.size - 1) {
                            waypointsBuilder.append("|")
                        }
                    }
                }
                // The joined list is encoded once as a whole, so that example is appended as
                // A%7C1.0%2C2.0.
                content.append(Uri.encode(waypointsBuilder.toString()))
            }

            if (entry.model != null) {
                content.append("&mode=", entry.model.value)
            }

            return Uri.parse(content.toString())
        }
        return null
    }
}
