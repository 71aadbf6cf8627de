/*
 * Declares the chainable builder calls for an event's message text and parameters.
 */
package ca.jalvabex.android.metrics.event

interface MetricsEventMessageDsl {
    fun message(message: String?): MetricsEventMessageDsl

    fun messageExtra(extra: List<String>): MetricsEventMessageDsl

    fun formatted(formatted: String): MetricsEventMessageDsl
}
