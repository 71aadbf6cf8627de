/*
 * Parses the shareReceipt arguments from a JSON object into ShareReceiptParams; a null object
 * yields null.
 */
package com.obdefen.billpay

import org.json.JSONObject

/** `shareReceipt` 入参。 */
data class ShareReceiptParams(val type: String, val content: String, val fileName: String) {
    companion object {
        /**
         * optString gives empty strings for missing keys, so all three fields are never null.
         */
        fun fromJson(o: JSONObject?): ShareReceiptParams? = o?.run {
            ShareReceiptParams(
                type = optString("type"),
                content = optString("content"),
                fileName = optString("fileName"),
            )
        }
    }
}
