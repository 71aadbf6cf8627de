/*
 * Posts a deal checkout and turns the JSON:API reply into a Voucher. getBody builds a JSON body
 * from the deal id, the checkout flag and any payment fields present. getResponse then reads the
 * reply's single resource and hands it to Volley with the reply's cache headers.
 */
package com.talmetec.talmetec.api.request.voucher

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.util.AppUtils
import org.json.JSONException
import org.json.JSONObject

class DealCheckoutRequest(
    private val dealId: String,
    private val isCheckOut: Boolean,
    private val paymentMethod: TalmetecPaymentMethod?,
    listener: Response.Listener<Voucher>,
    errorListener: Response.ErrorListener
) : ApiRequest<Voucher>(
    Method.POST,
    UrlBuilder.getDealCheckoutUrl(),
    Voucher::class.java,
    listener,
    errorListener
) {

    /**
     * Payment fields are added only when paymentMethod is non-null, and each one only when its own
     * value is non-null. Both fields can appear together. With dealId "42", isCheckOut true and no
     * payment method, the body holds just deal_id "42" and checkout_mode true.
     */
    override fun getBody(): ByteArray? {
        try {
            val jsonObject = JSONObject()

            paymentMethod?.let {
                it.braintreePaymentMethodNonce?.let {
                    jsonObject.put("payment_method_nonce", it.nonce)
                }
                it.alipayVendor?.let {
                    jsonObject.put("payment_vendor", it)
                }
            }

            jsonObject.put("deal_id", dealId)
            jsonObject.put("checkout_mode", isCheckOut)

            return jsonObject.toString().toByteArray()
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    override fun getResponse(networkResponse: NetworkResponse): Response<Voucher> {
        try {
            val stringResponse: String = getStringResponse(networkResponse)
            val jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(Voucher::class.java)
            val responseDocument =
                jsonApiConverter.readDocument(stringResponse.toByteArray(), Voucher::class.java)
            // A document with no primary data gives null here, and that null is still passed to
            // the listener as a success.
            val body: Voucher? = responseDocument.get()
            return Response.success(
                body,
                com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse)
            )
        } catch (e: Exception) {
            return Response.error(VolleyError(e))
        }

    }
}
