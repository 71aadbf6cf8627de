/*
 * Receives each event NativeSubscription broadcasts, with key and optional data.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.observer

fun interface NativeObserver {

    fun onEvent(eventKey: String, eventData: Any?)
}
