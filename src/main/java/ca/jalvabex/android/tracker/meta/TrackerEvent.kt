package ca.jalvabex.android.tracker.meta

/**
 * The map fields are mutable so processors can fill them in after construction. Only sessionId,
 * eventKey and timestamp are required.
 */
data class TrackerEvent(
    val sessionId: String,
    val eventKey: String,
    val timestamp: Long,
    var eventData: Map<String, String>? = null,
    var os: Map<String, String>? = null,
    var extra: Map<String, String>? = null,
    var user: Map<String, String>? = null,
    var app: Map<String, String?>? = null
) : java.io.Serializable
