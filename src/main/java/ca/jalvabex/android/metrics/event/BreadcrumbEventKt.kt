/*
 * Builds breadcrumb models from builder blocks and copies them into Sentry breadcrumbs field by
 * field.
 */
@file:JvmName("BreadcrumbEventKt")

package ca.jalvabex.android.metrics.event

import io.sentry.Breadcrumb

fun BreadcrumbEvent.convertBreadcrumb(): Breadcrumb {
    return Breadcrumb().apply {
        setLevel(this@convertBreadcrumb.level)
        setMessage(this@convertBreadcrumb.message)
        setType(this@convertBreadcrumb.type)
        setCategory(this@convertBreadcrumb.category)
        // Entries whose value is null are skipped, so they never appear in the breadcrumb data.
        for (value in this@convertBreadcrumb.data) {
            val extraValue = value.value
            if (extraValue != null) {
                setData(value.key, extraValue)
            }
        }
    }
}

/**
 * Runs the block on a fresh model and returns it; call convertBreadcrumb to get the Sentry object.
 */
fun createBreadcrumbEvent(dsl: BreadcrumbEventDsl.() -> Unit): BreadcrumbEvent {
    val event = BreadcrumbEvent()
    dsl(event)
    return event
}
