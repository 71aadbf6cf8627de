/*
 * Sends the pay flow to Sentry through SentryMetricsV2. Start, ready and close go in as INFO
 * breadcrumbs in the event category, which Sentry attaches to later events rather than sending on
 * their own. SDK errors and local failures go in as captured events.
 */
package com.ca.jalvabex.snpalii

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetricsV2
import com.obdefen.billpay.CloseResult
import com.obdefen.billpay.SdkError
import io.sentry.SentryLevel

object ObdefenPayMetrics {

    /**
     * Every captureEvent here uses this module and this key, so failures differ only in message,
     * tags, extras or throwable.
     */
    private const val MODULE = "ObdefenPay"
    private const val CASE = "PayError"

    fun onStart(mobile: String) {
        "SnpaliiPay onStart :$mobile".also {
            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message(it)
            }
        }
    }

    fun onReady(mobile: String) {
        "SnpaliiPay onReady :$mobile".also {
            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message(it)
            }
        }
    }

    fun onClosed(mobile: String, result: CloseResult) {
        "SnpaliiPay Closed: $mobile,reason:${result.reason.name}".also {
            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message(it)
            }
        }
    }

    /**
     * The SDK error's enum name goes both into the message and into a code tag, next to the mobile
     * tag.
     */
    fun onError(mobile: String, code: SdkError) {
        "SnpaliiPay Failed: ${code.name}".also {
            SentryMetricsV2.captureEvent {
                module(MODULE)
                eventKey(CASE)
                message {
                    message(it)
                }
                eventTags(mutableMapOf("mobile" to mobile, "code" to code.name))
            }
        }
    }


    fun flushMobileFailed(mobile: String?, countryCode: String?) {
        // The exception is built only to be attached, so the event carries this call's stack
        // trace; it is never thrown.
        val tr = IllegalArgumentException("mobile or countryCode is empty")
        SentryMetricsV2.captureEvent {
            module(MODULE)
            eventKey(CASE)
            throwable(tr)
            // Null values are sent as empty strings.
            eventExtra(mutableMapOf("mobile" to (mobile ?: ""), "countryCode" to (countryCode ?: "")))
        }
    }

    fun flushCredentialsFailed(opt: String?, pt: String?, throwable: Throwable) {
        // Only presence is sent, never the values: a null, empty or blank string gives NA, and
        // anything else gives VALID. opt is stored under the key otp.
        val optMsg = if (opt.isNotNullOrEmptyOrBlank()) "VALID" else "NA"
        val ptMsg = if (pt.isNotNullOrEmptyOrBlank()) "VALID" else "NA"
        SentryMetricsV2.captureEvent {
            module(MODULE)
            eventKey(CASE)
            throwable(throwable)
            eventExtra(mutableMapOf("otp" to optMsg, "pt" to ptMsg))
        }
    }

    fun flushRequestFailed(throwable: Throwable) {
        SentryMetricsV2.captureEvent {
            module(MODULE)
            eventKey(CASE)
            throwable(throwable)
        }
    }
}
