/*
 * Contract for starting event upload; AsyncTrackerTransport implements flush by scheduling
 * repeating uploads.
 */
package ca.jalvabex.android.tracker.transport

interface TrackerTransport {
  fun flush()
}
