/*
 * Declares a single callback that takes a Sentry breadcrumb with its hint and returns a Boolean.
 */
package ca.jalvabex.android.metrics.hook

import io.sentry.Breadcrumb
import io.sentry.Hint

/**
 * @description: BreadcrumbInterceptor
 */
interface BreadcrumbInterceptor {
    fun intercept(breadcrumb: Breadcrumb, hint: Hint): Boolean
}
