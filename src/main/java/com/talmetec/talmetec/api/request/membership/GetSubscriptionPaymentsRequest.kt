/*
 * Fetches subscription payments with a GET to a URL the caller supplies, and wraps the parsed
 * JSON:API collection of PaymentInfo items in a PaymentArrayResponse. The URL is used unchanged,
 * so any query it carries is sent as given.
 */
package com.talmetec.talmetec.api.request.membership

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.membership.PaymentArrayResponse
import com.talmetec.talmetec.model.payment.PaymentInfo
import com.talmetec.talmetec.util.AppUtils

/**
 *
 * *  Members Programs
 * *    Get List of Subscription Payments
 *
 */
class GetSubscriptionPaymentsRequest(
    url: String,
    listener: Response.Listener<PaymentArrayResponse>?,
    errorListener: Response.ErrorListener?
) :
    ApiRequest<PaymentArrayResponse>(
        com.android.volley.Request.Method.GET,
        url,
        PaymentArrayResponse::class.java,
        listener,
        errorListener
    ) {

    override fun getResponse(networkResponse: NetworkResponse): Response<PaymentArrayResponse> {
        var paymentArrayResponse: Response<PaymentArrayResponse>
        try {
            val json = getStringResponse(networkResponse)
            // Only PaymentInfo is registered with the converter, and readDocumentCollection reads
            // the reply as a collection rather than a single resource. Any failure here ends in
            // the catch below and becomes a Volley error.
            val resourceConverter = AppUtils.createJsonApiConverterIgnoringMaps(PaymentInfo::class.java)

            val doc = resourceConverter.readDocumentCollection(json.toByteArray(), PaymentInfo::class.java)

            paymentArrayResponse = Response.success<PaymentArrayResponse>(
                PaymentArrayResponse(doc.get()),
                HttpHeaderParser.parseCacheHeaders(networkResponse)
            )
        } catch (e: Exception) {
            paymentArrayResponse = Response.error(VolleyError(e))
        }

        return paymentArrayResponse
    }
}
