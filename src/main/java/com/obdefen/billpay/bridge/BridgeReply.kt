/*
 * Serializes bridge replies that echo the request id with an ok flag and either data or a coded
 * error.
 */
package com.obdefen.billpay.bridge

import org.json.JSONObject

/**
 * Builds the page-facing reply envelopes: {id, ok, data|error}.
 */
object BridgeReply {
    fun success(id: String, data: Any? = null): String {
        val o = JSONObject().put("id", id).put("ok", true)
        // A null payload omits the data key entirely rather than sending JSON null.
        if (data != null) o.put("data", data)
        return o.toString()
    }

    fun failure(id: String, code: String, message: String? = null): String {
        val error = JSONObject().put("code", code)
        if (message != null) error.put("message", message)
        return JSONObject().put("id", id).put("ok", false).put("error", error).toString()
    }
}
