/*
 * Turns a navigation entry into a link Uri, or returns null on failure. For both start and end, a
 * point is preferred over a place name; language and utm_source are appended only when set.
 */
package com.jalvabex.ca.map_launcher

import android.net.Uri

class PetalNavigationLauncher : PetalMapLauncher<PetalNavigationEntry>() {

    override fun mapEntryParseUri(mapEntry: PetalNavigationEntry?): Uri? {
        if (mapEntry == null) return null
        val distAddressPlace = mapEntry.distAddressPlace
        // Blank counts as missing, so a place of "  " with no point fails.
        if(distAddressPlace.isNullOrEmptyOrBlank() && mapEntry.distAddressPoint == null) {
            dispatchLaunchFailed(LaunchErrorEnum.PARAMS_ERROR)
            return null
        }
        val linkBuilder = getLinkUriBuilder().path("//navigation")

        // With neither a point nor a usable name for the start, no saddr is sent.
        if (mapEntry.sourceAddressPoint != null) {
            // A point wins even when a place is also given, e.g. (31.2, 121.5) becomes
            // saddr=31.2,121.5.
            linkBuilder.appendQueryParameter("saddr", "${mapEntry.sourceAddressPoint.latitude},${mapEntry.sourceAddressPoint.longitude}")
        } else if (mapEntry.sourceAddressPlace.isNotNullOrEmptyOrBlank()) {
            linkBuilder.appendQueryParameter("saddr", Uri.encode(mapEntry.sourceAddressPlace))
        }

        if (mapEntry.distAddressPoint != null) {
            linkBuilder.appendQueryParameter("daddr", "${mapEntry.distAddressPoint.latitude},${mapEntry.distAddressPoint.longitude}")
        } else if(mapEntry.distAddressPlace.isNotNullOrEmptyOrBlank()) {
            linkBuilder.appendQueryParameter("daddr", Uri.encode(mapEntry.distAddressPlace))
        }

        if (mapEntry.language != null) {
            linkBuilder.appendQueryParameter("language", mapEntry.language.value)
        }

        if (mapEntry.utmSource.isNotNullOrEmptyOrBlank()) {
            val utm_source = mapEntry.utmSource
            linkBuilder.appendQueryParameter("utm_source", Uri.encode(utm_source))
        }
        return linkBuilder.build()
    }
}
