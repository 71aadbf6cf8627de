/*
 * Sends a finished Sentry event and its optional hint straight to the Sentry SDK through the
 * dispatcher interface.
 */
package ca.jalvabex.android.metrics.core

import ca.jalvabex.android.metrics.Dispatcher
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent

class SentryEventDispatcher : Dispatcher<SentryEvent> {
    override fun dispatch(event: SentryEvent, hint: Hint?) {
        Sentry.captureEvent(event, hint)
    }
}
