/*
 * A JSON:API "payment" resource with helpers that sort payments by processor and by the raw
 * continuation string. Stripe is recognised from the processor name, while AliPay and WeChat Pay
 * come from substrings of the continuation info. The Stripe client secret is read by parsing that
 * same string as a JSON object.
 */
package com.talmetec.talmetec.model.payment

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.github.jasminb.jsonapi.annotations.Type

@Type("payment")
class PaymentInfo : BaseModel() {
    var processor: String? = null
    var amount: String? = null

    @JsonProperty("updated_at")
    var updatedAt: String? = null

    var state: String? = null

    @JsonProperty("processor_error")
    var processorError: String? = null

    @JsonProperty("client_payment_continuation_info")
    var clientPaymentContinuationInfo: String? = null

    fun isStripePay(): Boolean {
        return processor?.equals("stripe", ignoreCase = true) ?: false
    }

    fun isAliPay(): Boolean {
        // This is a substring match, so "alipay" anywhere in the continuation text counts, in any
        // case.
        return clientPaymentContinuationInfo?.contains("alipay", ignoreCase = true) ?: false
    }

    fun isWeChatPay(): Boolean {
        return clientPaymentContinuationInfo?.contains("wxpay", ignoreCase = true) ?: false
    }

    fun isNihaoPay(): Boolean {
        return isAliPay() || isWeChatPay()
    }

    fun stripePaymentIntentSecret(): String? {
        if (clientPaymentContinuationInfo != null) {
            // The TypeToken keeps the generic Map type, which Gson needs to build a map rather
            // than a raw object.
            val mapType = object : TypeToken<Map<String, Any>>() {}.type
            val data: Map<String, Any> = Gson().fromJson(
                clientPaymentContinuationInfo,
                mapType
            )
            // Returns null when the key is missing or its value is not a string; malformed JSON
            // makes Gson throw instead.
            return data[STRIPE_CLIENT_SECRET] as? String
        }
        return null
    }

    companion object {
        const val STRIPE_CLIENT_SECRET = "payment_intent_client_secret"
    }
}
