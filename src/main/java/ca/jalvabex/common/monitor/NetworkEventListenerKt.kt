/*
 * Looks up a call's stored context, or returns null if it was never started or has been removed.
 */
@file:JvmName("NetworkEventListenerKt")

package ca.jalvabex.common.monitor

import okhttp3.Call

internal fun Call.requestContext(): NetworkRequestContext? {
    return NetworkEventListener.eventMap[this]
}
