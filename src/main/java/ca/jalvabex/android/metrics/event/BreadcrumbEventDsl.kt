/*
 * Declares the chainable breadcrumb builder calls for level, message, type, category and extra
 * data.
 */
package ca.jalvabex.android.metrics.event

import io.sentry.SentryLevel

interface BreadcrumbEventDsl {
    fun level(level: SentryLevel?): BreadcrumbEventDsl

    fun message(message: String?): BreadcrumbEventDsl

    fun type(type: String?): BreadcrumbEventDsl

    fun category(category: String?): BreadcrumbEventDsl

    fun data(data: Map<String, Any?>): BreadcrumbEventDsl
}
