package com.obdefen.billpay

import org.json.JSONObject

/** Payment request parameters parsed from JSON. */
data class RequestPaymentParams(
    val paymentOption: PaymentOption, val payload: PaymentPayload,
    val orderNo: String, val paymentNo: String,
) {
    companion object {
        /** A missing payload object yields an empty PaymentPayload; a missing option, orderNo or paymentNo yields null. */
        fun fromJson(o: JSONObject?): RequestPaymentParams? {
            o ?: return null
            // optString returns "" for a missing key, which matches no option and so returns null.
            val option = PaymentOption.from(o.optString("paymentOption")) ?: return null
            // ifEmpty with return exits fromJson, so a missing or empty orderNo rejects the whole
            // request.
            val orderNo = o.optString("orderNo").ifEmpty { return null }
            val paymentNo = o.optString("paymentNo").ifEmpty { return null }
            // A missing or non-object payload leaves p null, giving PaymentPayload with both
            // fields null.
            val p = o.optJSONObject("payload")
            val payload = PaymentPayload(sdkParams = p?.optString("sdkParams")?.ifEmpty { null },
                h5PayUrl = p?.optString("h5PayUrl")?.ifEmpty { null })
            return RequestPaymentParams(option, payload, orderNo, paymentNo)
        }
    }
}
