/*
 * Declares one method that supplies a map of string key-value parameters.
 */
package ca.jalvabex.android.metrics.hook

/**
 * @description: SentryCommonParamsHook
 */
interface SentryCommonParamsHook {
    fun params(): Map<String, String>
}
