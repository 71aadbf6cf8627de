// Stand-in for Adyen components-core (not served): the payment methods of a /paymentMethods answer, read
// from its JSON by SERIALIZER (type and name of each method).
package com.adyen.checkout.components.core

import com.adyen.checkout.core.ModelSerializer
import org.json.JSONArray
import org.json.JSONObject

class PaymentMethod(val type: String?, val name: String?) {

    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<PaymentMethod> {
            override fun serialize(modelObject: PaymentMethod): JSONObject =
                JSONObject().putOpt("type", modelObject.type).putOpt("name", modelObject.name)

            // Only type and name are read, and every other field of the method is dropped, unlike
            // Adyen's serializer, which also keeps fields such as brands and configuration.
            override fun deserialize(jsonObject: JSONObject): PaymentMethod =
                PaymentMethod(jsonObject.optString("type", null), jsonObject.optString("name", null))
        }
    }
}

class PaymentMethodsApiResponse(val paymentMethods: List<PaymentMethod>?) {

    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<PaymentMethodsApiResponse> {
            override fun serialize(modelObject: PaymentMethodsApiResponse): JSONObject {
                val methods = modelObject.paymentMethods?.let { list ->
                    JSONArray().apply { list.forEach { put(PaymentMethod.SERIALIZER.serialize(it)) } }
                }
                return JSONObject().putOpt("paymentMethods", methods)
            }

            override fun deserialize(jsonObject: JSONObject): PaymentMethodsApiResponse {
                val methods = jsonObject.optJSONArray("paymentMethods")?.let { array ->
                    (0 until array.length()).mapNotNull { array.optJSONObject(it) }
                        .map { PaymentMethod.SERIALIZER.deserialize(it) }
                }
                return PaymentMethodsApiResponse(methods)
            }
        }
    }
}
