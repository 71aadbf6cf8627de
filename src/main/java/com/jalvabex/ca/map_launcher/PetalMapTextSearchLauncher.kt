/*
 * Builds a petalmaps textSearch URI from the entry's text plus an optional utm_source. Blank or
 * missing text dispatches PARAMS_ERROR and returns null. A null entry returns null without any
 * dispatch here.
 */
package com.jalvabex.ca.map_launcher

import android.net.Uri

class PetalMapTextSearchLauncher : PetalMapLauncher<PetalMapTextSearchEntry>() {

    override fun mapEntryParseUri(entry: PetalMapTextSearchEntry?): Uri? {
        if (entry != null) {
            if (entry.text.isNullOrEmptyOrBlank()) {
                dispatchLaunchFailed(LaunchErrorEnum.PARAMS_ERROR)
                return null
            }

            val uriBuilder = getLinkUriBuilder()
            uriBuilder.path("//textSearch")
            uriBuilder.appendQueryParameter("text", Uri.encode(entry.text))

            if (entry.utmSource.isNotNullOrEmptyOrBlank()) {
                uriBuilder.appendQueryParameter("utm_source", Uri.encode(entry.utmSource))
            }

            return uriBuilder.build()
        }
        return null
    }
}
