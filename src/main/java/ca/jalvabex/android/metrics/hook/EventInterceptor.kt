/*
 * Declares a functional interface taking a Sentry event and hint and returning a Boolean, usable
 * as a lambda.
 */
package ca.jalvabex.android.metrics.hook

import io.sentry.Hint
import io.sentry.SentryEvent

/**
 * @description: EventInterceptor
 */
fun interface EventInterceptor {
    fun intercept(event: SentryEvent, hint: Hint): Boolean
}
