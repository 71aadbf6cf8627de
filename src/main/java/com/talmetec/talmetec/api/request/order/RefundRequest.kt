/*
 * Posts a caller-built string to the refund URL, which isEstimate selects, and reads the JSON:API
 * reply as a single Refund. Any exception during reading or conversion is returned as a Volley
 * error instead of escaping getResponse.
 */
package com.talmetec.talmetec.api.request.order

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.model.refund.Refund
import com.talmetec.talmetec.util.AppUtils

class RefundRequest(
    isEstimate: Boolean,
    private val body: String,
    clazz: Class<Refund>,
    listener: Response.Listener<Refund>?,
    errorListener: Response.ErrorListener?,
) : ApiRequest<Refund>(Request.Method.POST, UrlBuilder.getRefundUrl(isEstimate), clazz, listener, errorListener) {

    /**
     * Sent unchanged, encoded as UTF-8 (Kotlin's default for toByteArray), so the caller owns the
     * whole payload.
     */
    override fun getBody(): ByteArray = body.toByteArray()

    override fun getResponse(response: NetworkResponse): Response<Refund> {
        return try {
            val json = getStringResponse(response)
            val converter = AppUtils.createJsonApiConverterIgnoringMaps(Refund::class.java)
            // readDocument expects one resource, not a collection.
            val document = converter.readDocument(json.toByteArray(), Refund::class.java)
            return Response.success(document.get(), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(VolleyError(e))
        }
    }
}
