/*
 * Declares the chainable metrics event builder calls, including nested builder blocks for the
 * message and attachments.
 */
package ca.jalvabex.android.metrics.event

import io.sentry.SentryLevel
import io.sentry.protocol.SentryId
import java.util.Date

interface MetricsEventDsl {

    fun module(module: String): MetricsEventDsl

    fun eventKey(eventKey: String): MetricsEventDsl

    fun eventExtra(extra: Map<String, Any?>): MetricsEventDsl

    fun eventTags(tags: Map<String, String>): MetricsEventDsl

    fun level(level: SentryLevel): MetricsEventDsl

    fun sentryId(id: SentryId): MetricsEventDsl

    fun fingerprint(fingerprint: List<String>): MetricsEventDsl

    fun transaction(transaction: String): MetricsEventDsl

    fun timestamp(timestamp: Date): MetricsEventDsl

    /**
     * Each call replaces the previous message.
     */
    fun message(dsl: MetricsEventMessageDsl.() -> Unit): MetricsEventDsl

    fun throwable(throwable: Throwable): MetricsEventDsl

    /**
     * Each call adds another attachment.
     */
    fun attachment(dsl: AttachmentDsl.() -> Unit): MetricsEventDsl
}
