/*
 * Holds a transport reply's code, payload and message, any of which may be null.
 */
package ca.jalvabex.android.tracker.meta

data class TrackerTransportResponse(val code: Int?, val data: Any?, val msg: String?) :
    java.io.Serializable
