/*
 * Fetches one user's preferences by GET and parses the JSON:API reply directly into
 * GetUserPreferenceResponse. When the document holds no resource, a default-constructed response
 * is delivered instead, so success never carries null. Any exception becomes a Volley error.
 */
package com.talmetec.talmetec.api.request.user

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.user.GetUserPreferenceResponse
import com.talmetec.talmetec.util.AppUtils

class GetUserPreferenceRequest(
    val userId: String,
    val listener: Response.Listener<GetUserPreferenceResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<GetUserPreferenceResponse>(
    Request.Method.GET,
    UrlBuilder.getUserPreferenceUrl(userId),
    GetUserPreferenceResponse::class.java,
    listener,
    errorListener
) {
    override fun getResponse(response: NetworkResponse?): Response<GetUserPreferenceResponse> {
        return try {
            val json = getStringResponse(response)
            val converter =
                AppUtils.createJsonApiConverterIgnoringMaps(GetUserPreferenceResponse::class.java)
            val document = converter.readDocument(json.toByteArray(), GetUserPreferenceResponse::class.java)
            // The fallback means an empty reply looks like a user with default preferences rather
            // than a failure.
            Response.success(
                document.get() ?: GetUserPreferenceResponse(),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: Exception) {
            Response.error(VolleyError(e))
        }
    }

}
