// Stand-in for Adyen checkout-core (not served): how the SERIALIZER of each Adyen model turns it into JSON and back.
package com.adyen.checkout.core

import org.json.JSONObject

interface ModelSerializer<T> {
    fun serialize(modelObject: T): JSONObject
    fun deserialize(jsonObject: JSONObject): T
}
