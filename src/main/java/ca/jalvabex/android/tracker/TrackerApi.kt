/*
 * Public tracking contract: init once with a context and optional configuration, then record
 * events as key-to-data pairs, singly or in batches.
 */
package ca.jalvabex.android.tracker

import android.content.Context

interface TrackerApi {

    fun init(context: Context, configuration: OptionsConfiguration?)

    fun trackEvent(events:List<Pair<String, Map<String, String>?>>)

    fun trackEvent(vararg events: Pair<String, Map<String, String>?>)

    fun trackEvent(eventKey: String, data: Map<String, String>?)

    fun trackGrafanaEvent(eventKey: String, data: Map<String, String>? = null)
}
