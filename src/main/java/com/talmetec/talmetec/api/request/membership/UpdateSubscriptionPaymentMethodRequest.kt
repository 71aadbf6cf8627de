/*
 * Changes the payment method on an existing subscription with a POST to a URL built from the
 * subscription id. The body is built like CreateSubscriptionRequest's but without a membership_id.
 * The JSON:API reply is parsed into a PaymentMethodChange, and parse failures become Volley
 * errors.
 */
package com.talmetec.talmetec.api.request.membership

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.payment.PaymentMethodChange
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.util.AppUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * * Members Programs
 * * * Update a Subscription Payment Method
 */
class UpdateSubscriptionPaymentMethodRequest(
    subscriptionId: String,
    private val paymentMethod: TalmetecPaymentMethod,
    listener: Response.Listener<PaymentMethodChange>?,
    errorListener: Response.ErrorListener?
) : ApiRequest<PaymentMethodChange>(
    com.android.volley.Request.Method.POST,
    UrlBuilder.getUpdateSubscriptionPaymentMethodUrlWithId(subscriptionId),
    PaymentMethodChange::class.java,
    listener,
    errorListener
) {

    /**
     * Returns null when the JSON cannot be built, which leaves the POST without a body.
     */
    override fun getBody(): ByteArray? {
        var response: ByteArray? = null
        try {
            val body = JSONObject()
            body.put("payment_issuer", paymentMethod.paymentIssuerFiledForPlusSubscription)

            // A Venmo method whose braintreePaymentMethodNonce is null gives a body holding only
            // payment_issuer, with no payment_processor. A card gives payment_issuer plus
            // payment_processor "stripe".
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

    override fun getResponse(networkResponse: NetworkResponse): Response<PaymentMethodChange> {
        var defaultPaymentMethodChangeResponse: Response<PaymentMethodChange>
        try {
            val json = getStringResponse(networkResponse)
            // Only PaymentMethodChange is registered, so the reply is read as one resource of that
            // type and unwrapped with doc.get().
            val resourceConverter = AppUtils.createJsonApiConverterIgnoringMaps(PaymentMethodChange::class.java)
            val doc = resourceConverter.readDocument(json.toByteArray(), PaymentMethodChange::class.java)

            defaultPaymentMethodChangeResponse = Response.success<PaymentMethodChange>(
                doc.get(),
                HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: Exception) {
            // Exceptions are wrapped in VolleyError and returned as Response.error; they are never
            // thrown out of getResponse.
            defaultPaymentMethodChangeResponse = Response.error(VolleyError(e))
        }

        return defaultPaymentMethodChangeResponse
    }
}
