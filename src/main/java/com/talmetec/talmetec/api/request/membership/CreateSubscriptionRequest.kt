/*
 * Subscribes to a membership program with one POST to a fixed subscription URL. getBody turns the
 * membership id and the chosen payment method into JSON, picking the payment processor from the
 * method's type. getResponse parses the JSON:API reply into a Subscription, with Membership known
 * to the converter as well. Any parse failure becomes a Volley error instead of a result.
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
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.util.AppUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * * Members Programs
 * * * Subscribe to a Membership Program
 */
class CreateSubscriptionRequest(
    private val membershipId: String,
    private val paymentMethod: TalmetecPaymentMethod,
    listener: Response.Listener<Subscription>?,
    errorListener: Response.ErrorListener?
) : ApiRequest<Subscription>(
    com.android.volley.Request.Method.POST,
    UrlBuilder.createSubscriptionUrl(),
    Subscription::class.java,
    listener,
    errorListener
) {

    /**
     * response stays null if building the JSON throws, so the request then goes out without a
     * body.
     */
    override fun getBody(): ByteArray? {
        var response: ByteArray? = null
        try {
            val body = JSONObject()
            body.put("membership_id", membershipId)
            body.put("payment_issuer", paymentMethod.paymentIssuerFiledForPlusSubscription)

            // A card adds payment_processor "stripe". Venmo with a nonce adds the nonce and
            // "braintree". Venmo without a nonce, or any other type, sends only membership_id and
            // payment_issuer. Types are compared by identity (===).
            if (paymentMethod.type === PaymentType.PaymentMethodTypeCreditAndDebitCard) {
                body.put("payment_processor", "stripe")
            } else if (paymentMethod.type === PaymentType.PaymentMethodTypeVenmo) {
                val nonce = paymentMethod.braintreePaymentMethodNonce
                if (nonce != null) {
                    body.put("payment_nonce", nonce.getNonce())
                    body.put("payment_processor", "braintree")
                }
            }
            response = body.toString().toByteArray()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return response
    }

    override fun getResponse(networkResponse: NetworkResponse): Response<Subscription> {
        var subscriptionResponse: Response<Subscription>
        try {
            // Any exception while reading or converting the reply, including a malformed document,
            // is turned into Response.error, so no partial Subscription is delivered.
            val json = getStringResponse(networkResponse)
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
