/*
 * Sends router events to SentryMetrics under the module name JustRouter, with an error detail
 * attached only when one is given.
 */
package ca.jalvabex.android.router.utils;

import android.text.TextUtils;

import ca.jalvabex.android.metrics.SentryMetrics;

public class SentryUtils {
    private static final String MODULE_NAME = "JustRouter";

    public static void sendSentry(String message) {
        SentryMetrics.catchEvent(MODULE_NAME, message);
    }

    public static void sendSentryWithError(String message, String error) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the two-argument call
        // without an error.
        if (!TextUtils.isEmpty(error)) {
            SentryMetrics.catchEvent(MODULE_NAME, message, error);
        } else {
            SentryMetrics.catchEvent(MODULE_NAME, message);
        }
    }
}
