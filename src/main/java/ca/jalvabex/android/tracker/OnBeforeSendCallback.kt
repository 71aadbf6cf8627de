/*
 * Hook that takes a tracker event and returns the event to continue with.
 */
package ca.jalvabex.android.tracker

import ca.jalvabex.android.tracker.meta.TrackerEvent

interface OnBeforeSendCallback {

    fun execute(event: TrackerEvent): TrackerEvent
}
