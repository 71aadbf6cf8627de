/*
 * Sends a POST that starts an Intercom conversation from a given user. getBody turns the user id
 * and message into a JSON document, and the reply is typed as IntercomCreateConversationResponse
 * through IntercomBaseRequest, which also receives the listeners.
 */
package com.talmetec.talmetec.api.request.intercom

import com.android.volley.Response
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.model.intercom.IntercomCreateConversationResponse
import org.json.JSONObject

class CreateIntercomConversationRequest(
    private val intercomUserId: String,
    private val message: String,
    listener: Response.Listener<IntercomCreateConversationResponse>?,
    errorListener: Response.ErrorListener?,
) : IntercomBaseRequest<IntercomCreateConversationResponse>(
    1, // POST
    UrlBuilder.getCreateIntercomMessage(),
    IntercomCreateConversationResponse::class.java,
    listener,
    errorListener,
) {

    override fun getBody(): ByteArray? {
        return try {
            val jsonObject = JSONObject()
            // The sender is a nested object, e.g. id u1 and message hi give from = {type: user,
            // id: u1} and body = hi.
            val from = JSONObject()
            from.put("type", "user")
            from.put("id", intercomUserId)
            jsonObject.put("from", from)
            jsonObject.put("body", message)
            jsonObject.toString().toByteArray()
        } catch (e: Exception) {
            // Any failure while building the JSON is only logged, and the method returns null
            // instead of a body.
            e.printStackTrace()
            null
        }
    }
}
