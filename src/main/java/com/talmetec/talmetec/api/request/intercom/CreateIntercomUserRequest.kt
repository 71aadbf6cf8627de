/*
 * Sends a POST that registers a contact with Intercom under the app's own user id as external_id.
 * getBody builds the JSON, and the reply is read as IntercomUser.
 */
package com.talmetec.talmetec.api.request.intercom

import com.android.volley.Response
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.model.intercom.IntercomUser
import org.json.JSONObject

class CreateIntercomUserRequest(
    private val userId: String,
    private val email: String?,
    private val name: String?,
    listener: Response.Listener<IntercomUser>?,
    errorListener: Response.ErrorListener?,
) : IntercomBaseRequest<IntercomUser>(
    1, // POST
    UrlBuilder.getIntercomCreateUserUrl(),
    IntercomUser::class.java,
    listener,
    errorListener
) {

    override fun getBody(): ByteArray? {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("role", "user")
            jsonObject.put("external_id", userId)
            // Email and name are optional: a null value leaves the key out of the JSON rather than
            // writing it as null, so role and external_id are the only fields always sent.
            email?.apply { jsonObject.put("email", email) }
            name?.apply { jsonObject.put("name", name) }
            jsonObject.toString().toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
