/*
 * Builds a POST that cancels a membership subscription, sent to the given cancellation URL or,
 * when that is null, to a URL built from the subscription id. The reason and the optional text
 * travel in a JSON body, and the reply is read as a BaseResponse.
 */
package com.talmetec.talmetec.api.request.membership

import com.android.volley.Response
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.base.BaseResponse
import org.json.JSONException
import org.json.JSONObject

/**
 *
 * *  Members Programs
 * *    Cancel a Subscription
 *
 */
class CancelMembershipRequest(private val cancellationReason: String,
                              private val additionalText: String?,
                              subscriptionId: String?,
                              cancellationUrl: String?,
                              listener: Response.Listener<BaseResponse>?,
                              errorListener: Response.ErrorListener?)
    : ApiRequest<BaseResponse>(
        com.android.volley.Request.Method.POST,
        cancellationUrl ?: (UrlBuilder.getCancelMembershipSubscriptionUrlWithId(subscriptionId)),
        BaseResponse::class.java, listener, errorListener) {

    /**
     * The result is UTF-8 JSON such as {"cancellation_reason":"moved"}. A null additionalText is
     * dropped by JSONObject.put rather than sent as a null field. On a JSONException this returns
     * null, so no body is sent.
     */
    override fun getBody(): ByteArray? {
        val body = JSONObject()
        try {
            body.put("cancellation_reason", cancellationReason)
            body.put("additional_text", additionalText)
            return body.toString().toByteArray()
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }
}
