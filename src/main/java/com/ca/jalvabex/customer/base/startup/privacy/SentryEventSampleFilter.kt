/*
 * Decides whether a Sentry event is dropped by sampling. The first rule that matches the event
 * sets the keep rate, and shouldDrop returns false for events that match no rule. The rules match
 * slow-request exceptions, or unknown-host errors on the image URL config path.
 */
package com.ca.jalvabex.customer.base.startup.privacy

import ca.jalvabex.common.monitor.exceptions.TotalSlowRequestException
import io.sentry.SentryEvent
import java.net.UnknownHostException
import kotlin.random.Random

internal object SentryEventSampleFilter {

  private const val TAG_HTTP_PATH = "http_path"
  private const val SAMPLE_RATE = 0.5

  private data class SampleRule(
    val sampleRate: Double,
    val match: (SentryEvent) -> Boolean,
  )

  private val sampleRules = listOf(
      SampleRule(SAMPLE_RATE) { event ->
        event.containsException(TotalSlowRequestException::class.java)
      },
      SampleRule(SAMPLE_RATE) { event ->
        event.containsException(UnknownHostException::class.java) &&
          event.matchesUrlPath("/api/search/config/findImageUrl")
      },
    )

  /**
   * The caller may pass its own random source. With rate 0.5, a draw of 0.73 returns true and the
   * event is dropped, while 0.2 returns false and it is kept, so about half of matched events
   * survive.
   */
  fun shouldDrop(
    event: SentryEvent,
    random: () -> Double = { Random.nextDouble() },
  ): Boolean {
    val rule = sampleRules.firstOrNull { it.match(event) } ?: return false
    return random() >= rule.sampleRate
  }

  private fun SentryEvent.containsException(clazz: Class<out Throwable>): Boolean {
    // Walks the throwable and its cause chain. A null throwable gives an empty sequence and falls
    // through to the recorded exceptions, which are compared by simple or full class name.
    for (throwable in generateSequence(throwable) { it.cause }) {
      if (clazz.isInstance(throwable)) return true
    }

    val sentryException = exceptions.orEmpty()
    return sentryException.any {
      it.type == clazz.simpleName || it.type == clazz.name
    }
  }

  private fun SentryEvent.matchesUrlPath(path: String): Boolean {
    val actualPath = getTag(TAG_HTTP_PATH)?.takeIf { it.isNotBlank() } ?: return false
    // A missing or blank tag never matches; endsWith also accepts paths with a prefix in front of
    // the rule path.
    return actualPath == path || actualPath.endsWith(path)
  }
}
