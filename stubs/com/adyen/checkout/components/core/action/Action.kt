// Stand-in for Adyen components-core (not served): an action (redirect, threeDS2, ...) the server asks the
// app to carry out, read from its JSON by SERIALIZER. The action components of these stand-ins answer unpaid.
package com.adyen.checkout.components.core.action

import com.adyen.checkout.core.ModelSerializer
import org.json.JSONObject

open class Action(var type: String? = null, var paymentData: String? = null) {

    companion object {
        @JvmField
        val SERIALIZER = object : ModelSerializer<Action> {
            override fun serialize(modelObject: Action): JSONObject =
                JSONObject().putOpt("type", modelObject.type).putOpt("paymentData", modelObject.paymentData)

            override fun deserialize(jsonObject: JSONObject): Action =
                Action(jsonObject.optString("type", null), jsonObject.optString("paymentData", null))
        }
    }
}
