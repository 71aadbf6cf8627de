/*
 * Turns a PetalMapRouteEntry into a petalmaps route URI with saddr, daddr, type and utm_source
 * query parameters. A destination is required: without a non-blank place or a point, failure is
 * dispatched and null is returned. The source is optional and is left out when absent.
 */
package com.jalvabex.ca.map_launcher

import android.net.Uri

class PetalMapRouteLauncher : PetalMapLauncher<PetalMapRouteEntry>() {

    override fun mapEntryParseUri(entry: PetalMapRouteEntry?): Uri? {
        if (entry != null) {
            if (entry.distAddressPlace.isNullOrEmptyOrBlank() && entry.distAddressPoint == null) {
                dispatchLaunchFailed(LaunchErrorEnum.PARAMS_ERROR)
                return null
            }

            val uriBuilder = getLinkUriBuilder()
            uriBuilder.path("//route")

            // Each address uses the richest data given: a point with a place becomes
            // "lat,lon(place)", otherwise the point alone, otherwise the place alone; e.g. point
            // (39.9, 116.4) named Home decodes to 39.9,116.4(Home).
            if (entry.sourceAddressPoint != null && entry.sourceAddressPlace.isNotNullOrEmptyOrBlank()) {
                uriBuilder.appendQueryParameter(
                    "saddr",
                    "${entry.sourceAddressPoint.latitude},${entry.sourceAddressPoint.longitude}" +
                        "(${Uri.encode(entry.sourceAddressPlace)})"
                )
            } else if (entry.sourceAddressPoint != null) {
                uriBuilder.appendQueryParameter(
                    "saddr",
                    "${entry.sourceAddressPoint.latitude},${entry.sourceAddressPoint.longitude}"
                )
            } else if (entry.sourceAddressPlace.isNotNullOrEmptyOrBlank()) {
                uriBuilder.appendQueryParameter("saddr", Uri.encode(entry.sourceAddressPlace))
            }

            // The destination follows the same precedence, and one branch always applies because
            // the check above guarantees a place or a point.
            if (entry.distAddressPoint != null && entry.distAddressPlace.isNotNullOrEmptyOrBlank()) {
                uriBuilder.appendQueryParameter(
                    "daddr",
                    "${entry.distAddressPoint.latitude},${entry.distAddressPoint.longitude}" +
                        "(${Uri.encode(entry.distAddressPlace)})"
                )
            } else if (entry.distAddressPoint != null) {
                uriBuilder.appendQueryParameter(
                    "daddr",
                    "${entry.distAddressPoint.latitude},${entry.distAddressPoint.longitude}"
                )
            } else if (entry.distAddressPlace.isNotNullOrEmptyOrBlank()) {
                uriBuilder.appendQueryParameter("daddr", Uri.encode(entry.distAddressPlace))
            }

            if (entry.type != null) {
                uriBuilder.appendQueryParameter("type", entry.type.value)
            }

            // utm_source is written only when non-blank.
            if (entry.utmSource.isNotNullOrEmptyOrBlank()) {
                uriBuilder.appendQueryParameter("utm_source", Uri.encode(entry.utmSource))
            }

            return uriBuilder.build()
        }
        return null
    }
}
