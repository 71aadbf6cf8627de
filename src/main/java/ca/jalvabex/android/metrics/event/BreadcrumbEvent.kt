/*
 * Collects breadcrumb fields from builder calls. Each call sets a field and returns the same
 * instance for chaining. The data map is the only field that merges rather than replaces.
 * Conversion to a Sentry breadcrumb happens separately.
 */
package ca.jalvabex.android.metrics.event

import io.sentry.SentryLevel

class BreadcrumbEvent : BreadcrumbEventDsl {
    var level: SentryLevel? = null
    var message: String? = null
    var type: String? = null
    var category: String? = null
    /**
     * Null values are kept here but dropped when converting to a Sentry breadcrumb.
     */
    val data: MutableMap<String, Any?> = mutableMapOf()

    override fun level(level: SentryLevel?): BreadcrumbEventDsl {
        this.level = level
        return this
    }

    override fun message(message: String?): BreadcrumbEventDsl {
        this.message = message
        return this
    }

    override fun type(type: String?): BreadcrumbEventDsl {
        this.type = type
        return this
    }

    override fun category(category: String?): BreadcrumbEventDsl {
        this.category = category
        return this
    }

    override fun data(data: Map<String, Any?>): BreadcrumbEventDsl {
        // Repeated calls merge, and a repeated key keeps its last value; for example, {a=1} then
        // {a=2, b=3} gives {a=2, b=3}.
        this.data.putAll(data)
        return this
    }
}
