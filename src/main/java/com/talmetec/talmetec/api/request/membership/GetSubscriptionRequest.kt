/*
 * Loads one subscription by id with a GET to the URL built from that id, parsing the JSON:API
 * reply into a Subscription. Parsing, cache headers and error handling match
 * CreateSubscriptionRequest's getResponse.
 */
package com.talmetec.talmetec.api.request.membership

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.model.membership.Membership
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.util.AppUtils

/**
 *
 * *  Members Programs
 * *    Get a Subscription Info
 *
 */
class GetSubscriptionRequest(subscriptionId: String, listener: Response.Listener<Subscription>?, errorListener: Response.ErrorListener?) :
    ApiRequest<Subscription>(
        com.android.volley.Request.Method.GET,
        UrlBuilder.getSubscriptionsUrlWithId(subscriptionId),
        Subscription::class.java,
        listener,
        errorListener
    ) {

    override fun getResponse(networkResponse: NetworkResponse): Response<Subscription> {
        var subscriptionResponse: Response<Subscription>
        try {
            val json = getStringResponse(networkResponse)
            // Membership is registered next to Subscription so the converter can map that type as
            // well. The single-resource read is then unwrapped with doc.get().
            val resourceConverter = AppUtils.createJsonApiConverterIgnoringMaps(Subscription::class.java, Membership::class.java)
            val doc = resourceConverter.readDocument(json.toByteArray(), Subscription::class.java)

            subscriptionResponse = Response.success<Subscription>(
                doc.get(),
                HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: Exception) {
            subscriptionResponse = Response.error(VolleyError(e))
        }

        return subscriptionResponse
    }
}
