/*
 * Callback that returns shared key-value params for a given AnalyticsConstants platform type.
 */
package ca.jalvabex.android.analytics

interface OnConfigCommonParamsListener {

    fun configParams(type: Int): Map<String, String>?
}
