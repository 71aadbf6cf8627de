/*
 * Hands one event, with an optional Sentry Hint, onward for delivery.
 */
package ca.jalvabex.android.metrics

import io.sentry.Hint

interface Dispatcher<E> {

    fun dispatch(event: E, hint: Hint?)

}
