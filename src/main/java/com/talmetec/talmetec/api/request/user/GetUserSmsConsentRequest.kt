/*
 * Reads a user's SMS consent by GET, parsing the JSON:API reply into SmsConsentResponse. The
 * generic type is nullable, yet getResponse substitutes a default instance when the document is
 * empty, so a successful parse hands the listener a non-null value. Exceptions become Volley
 * errors.
 */
package com.talmetec.talmetec.api.request.user

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.user.SmsConsentResponse
import com.talmetec.talmetec.util.AppUtils

class GetUserSmsConsentRequest(
    userId: String,
    listener: Response.Listener<SmsConsentResponse?>,
    errorListener: Response.ErrorListener
) : ApiRequest<SmsConsentResponse?>(
    Request.Method.GET,
    UrlBuilder.getUserConsentUrl(userId),
    SmsConsentResponse::class.java,
    listener,
    errorListener
) {
    override fun getResponse(response: NetworkResponse?): Response<SmsConsentResponse?> {
        return try {
            val json = getStringResponse(response)
            val converter = AppUtils.createJsonApiConverterIgnoringMaps(SmsConsentResponse::class.java)
            val document = converter.readDocument(json.toByteArray(), SmsConsentResponse::class.java)
            // An empty document therefore reads as default consent values, not as a missing
            // record.
            Response.success(
                document.get() ?: SmsConsentResponse(),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: Exception) {
            Response.error(VolleyError(e))
        }
    }
}
