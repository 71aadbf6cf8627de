/*
 * Finds an Intercom contact by external id. Although it is a lookup, it sends a POST whose body is
 * a search query, and the reply is read as IntercomUserResponse.
 */
package com.talmetec.talmetec.api.request.intercom

import com.android.volley.Response
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.model.intercom.IntercomUserResponse
import org.json.JSONObject

class GetIntercomUserRequest(
    private val externalId: String,
    listener: Response.Listener<IntercomUserResponse>?,
    errorListener: Response.ErrorListener?,
) : IntercomBaseRequest<IntercomUserResponse>(
    1, // POST
    UrlBuilder.getIntercomUserInfo(),
    IntercomUserResponse::class.java,
    listener,
    errorListener,
) {

    override fun getBody(): ByteArray? {
        return try {
            val jsonObject = JSONObject()
            // The query matches external_id exactly, e.g. id 42 gives query = {field: external_id,
            // operator: =, value: 42}.
            val query = JSONObject()
            query.put("field", "external_id")
            query.put("operator", "=")
            query.put("value", externalId)
            jsonObject.put("query", query)
            jsonObject.toString().toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
