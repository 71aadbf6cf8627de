/*
 * Posts a user's SMS marketing consent flag. Only the body is built here; response handling is
 * inherited from ApiRequest.
 */
package com.talmetec.talmetec.api.request.user

import com.android.volley.Request
import com.android.volley.Response
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import org.json.JSONException
import org.json.JSONObject

class UpdateUserSmsConsentRequest(
    userId: String,
    private val userConsented: Boolean,
    clazz: Class<Any?>,
    listener: Response.Listener<Any?>?,
    errorListener: Response.ErrorListener?
) : ApiRequest<Any?>(Request.Method.POST, UrlBuilder.getUpdateUserConsentUrl(userId), clazz, listener, errorListener) {
    override fun getBody(): ByteArray {
        val json = JSONObject()
        try {
            json.put("mkt_sms_consent", userConsented)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The body is {"mkt_sms_consent":true} or false; if put fails, the empty object {} is
        // still sent.
        return json.toString().toByteArray()
    }
}
