package com.obdefen.billpay.bridge

import org.json.JSONException
import org.json.JSONObject

/** A page-initiated request: `{id?, method, params?}`. */
data class BridgeRequest(
    val id: String?,
    val method: String,
    val params: JSONObject?,
) {
    /**
     * This is null for method names the bridge does not know, while method keeps the raw string.
     */
    val knownMethod: BridgeMethod? get() = BridgeMethod.from(method)

    companion object {
        /** Parse a request object; null if it is malformed or has no method. */
        fun parse(json: String): BridgeRequest? {
            return try {
                val o = JSONObject(json)
                val method = o.optString("method", "")
                // A missing or non-string method gives an empty value, and the request is
                // rejected.
                if (method.isEmpty()) return null
                BridgeRequest(
                    id = if (o.has("id")) o.optString("id") else null,
                    method = method,
                    params = o.optJSONObject("params"),
                )
            } catch (e: JSONException) {
                // Only JSON errors are caught; the result is null, the same as for a missing
                // method.
                null
            }
        }
    }
}
