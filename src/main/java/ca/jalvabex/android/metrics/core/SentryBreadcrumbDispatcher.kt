/*
 * Sends a breadcrumb and its optional hint straight to the Sentry SDK through the shared
 * dispatcher interface.
 */
package ca.jalvabex.android.metrics.core

import ca.jalvabex.android.metrics.Dispatcher
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.Sentry

class SentryBreadcrumbDispatcher : Dispatcher<Breadcrumb> {
    override fun dispatch(event: Breadcrumb, hint: Hint?) {
        Sentry.addBreadcrumb(event, hint)
    }
}
