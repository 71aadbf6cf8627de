package ca.jalvabex.android.analytics.kt

import org.json.JSONObject

/**
 * GrowingIO-specific calls. Each one is dropped with a log before initialize(), and is not sent to
 * the SDK when enable is false.
 */
interface GioExtensionInterface {

    /**
     * Tracks a custom event; common params from the configured listener are merged in.
     * @param params event attributes
     */
    fun event(eventKey: String, params: JSONObject?)

    /**
     * Sets user (people) attributes.
     */
    fun setPeopleVariable(data: JSONObject?)

    /**
     * Contextual information: From the perspective of a line of business, the user's state
     */
    fun setEvar(data: JSONObject?)

    /**
     * Contextual information: From a channel perspective, from which channels users come
     */
    fun setVisitor(data: JSONObject?)

    /**
     * Sets the userId used to distinguish user identity
     */
    fun setUserId(userId: String?)

    /**
     * Clear userId
     */
    fun clearUserId()

}
