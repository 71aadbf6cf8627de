/*
 * Wraps SentryMetricsV2 in three helpers. Two capture events tagged with a module and event key,
 * carrying either a throwable or a message, and one adds an INFO breadcrumb in the "event"
 * category. A true value skips reporting entirely.
 */
package ca.jalvabex.common.monitor

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.metrics.event.BreadcrumbEventDsl
import ca.jalvabex.android.metrics.event.MetricsEventDsl
import io.sentry.SentryLevel

fun sentryThrowable(
  module: String,
  eventKey: String,
  value: Boolean = false,
  throwable: Throwable,
  extra: MetricsEventDsl.() -> Unit = {},
) {
  if (value) return
  SentryMetricsV2.captureEvent {
    module(module)
    eventKey(eventKey)
    throwable(throwable)
    extra.invoke(this)
  }
}

fun sentry(
  module: String,
  eventKey: String,
  value: Boolean = false,
  extra: MetricsEventDsl.() -> Unit = {},
  lazyMessage: () -> String,
) {
  if (value) return
  // This line runs only after the value check, so a suppressed call never evaluates the message
  // lambda.
  val msg = lazyMessage()
  SentryMetricsV2.captureEvent {
    module(module)
    eventKey(eventKey)
    message { message(msg) }
    extra.invoke(this)
  }
}

fun breadcrumb(
  value: Boolean = false,
  extra: BreadcrumbEventDsl.() -> Unit = {},
  lazyMessage: () -> String,
) {
  if (value) return
  val msg = lazyMessage()
  SentryMetricsV2.addBreadcrumb {
    level(SentryLevel.INFO)
    category("event")
    extra.invoke(this)
    message(msg)
  }
}
