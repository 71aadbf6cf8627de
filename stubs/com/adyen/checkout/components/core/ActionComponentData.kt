// Stand-in for Adyen components-core (not served): the details an action component hands back. The action
// components of these stand-ins never finish an action (they answer unpaid), so none is made by them.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.ModelSerializer
import org.json.JSONObject

class ActionComponentData(val paymentData: String? = null, val details: JSONObject? = null) {

    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<ActionComponentData> {
            override fun serialize(modelObject: ActionComponentData): JSONObject =
                JSONObject().putOpt("paymentData", modelObject.paymentData).putOpt("details", modelObject.details)

            override fun deserialize(jsonObject: JSONObject): ActionComponentData =
                ActionComponentData(jsonObject.optString("paymentData", null), jsonObject.optJSONObject("details"))
        }
    }
}
