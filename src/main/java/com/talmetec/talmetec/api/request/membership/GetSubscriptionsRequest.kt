/*
 * Fetches the subscription list with a GET to the fixed subscriptions URL. It reads the reply as a
 * JSON:API collection of Subscription resources and wraps the list in a SubscriptionArrayResponse.
 */
package com.talmetec.talmetec.api.request.membership

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.membership.SubscriptionArrayResponse
import com.talmetec.talmetec.model.membership.Membership
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.util.AppUtils

/**
 *
 * *  Members Programs
 * *    Get List of Subscriptions
 *
 */
class GetSubscriptionsRequest(listener: Response.Listener<SubscriptionArrayResponse>?, errorListener: Response.ErrorListener?) :
    ApiRequest<SubscriptionArrayResponse>(
        com.android.volley.Request.Method.GET,
        UrlBuilder.getSubscriptionsUrl(),
        SubscriptionArrayResponse::class.java,
        listener,
        errorListener
    ) {

    /**
     * The steps match GetSubscriptionRequest's parser, except that readDocumentCollection is used
     * and its list is wrapped in SubscriptionArrayResponse. Cache headers from the HTTP reply are
     * attached to the result as Volley's cache entry.
     */
    override fun getResponse(networkResponse: NetworkResponse): Response<SubscriptionArrayResponse> {
        var subscriptionArrayResponse: Response<SubscriptionArrayResponse>
        try {
            val json = getStringResponse(networkResponse)
            val resourceConverter = AppUtils.createJsonApiConverterIgnoringMaps(Subscription::class.java, Membership::class.java)

            val doc = resourceConverter.readDocumentCollection(json.toByteArray(), Subscription::class.java)

            subscriptionArrayResponse = Response.success<SubscriptionArrayResponse>(
                SubscriptionArrayResponse(doc.get()),
                HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: Exception) {
            // Any exception, from reading the body to converting it, is reported through
            // Response.error, so callers see one failure path.
            subscriptionArrayResponse = Response.error(VolleyError(e))
        }

        return subscriptionArrayResponse
    }
}
