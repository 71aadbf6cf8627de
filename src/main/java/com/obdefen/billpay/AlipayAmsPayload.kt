package com.obdefen.billpay

import org.json.JSONObject

/**
 * Parser for the structured JSON carried in a CN-wallet (Alipay AMS) `sdkParams`.
 *
 * `sdkParams` for a CN wallet is a JSON object
 * `{ normalUrl, schemeUrl, applinkUrl, appIdentifier }`.
 *
 * Kernel = pure Kotlin only — no android.net. Launcher precedence:
 *   scheme > applink > normal; the normal (web) URL is the last-resort fallback.
 *
 * Stateless / no globals.
 */
data class AlipayAmsPayload(
    val normalUrl: String? = null,
    val schemeUrl: String? = null,
    val applinkUrl: String? = null,
    val appIdentifier: String? = null,
) {
    /** The URL the runtime opens: scheme > applink > normal; null once everything is empty. */
    fun preferredUrl(): String? = orNull(schemeUrl) ?: orNull(applinkUrl) ?: orNull(normalUrl)

    /** The last-resort web fallback (normalUrl), or null when it is absent / blank. */
    fun webFallbackUrl(): String? = orNull(normalUrl)

    /**
     * orNull also rejects the literal "null", because optString can yield that text for a JSON
     * null value.
     */
    companion object {
        /**
         * Parses a CN-wallet `sdkParams` JSON string into an [AlipayAmsPayload], or null when
         * the payload is not structured AMS JSON (e.g. it carries no usable `preferredUrl`).
         *
         * "Sniff": a payload parses as AMS iff it is a JSON object that yields a non-blank
         * [preferredUrl]. Anything that is not a JSON object makes [JSONObject] construction
         * throw and we return null. Blank / missing fields map to null; absent fields do not throw.
         */
        fun parse(raw: String?): AlipayAmsPayload? {
            // Null and whitespace-only input is rejected before JSONObject sees it, so those
            // inputs never reach the catch.
            if (raw.isNullOrBlank()) return null
            return try {
                // Trimming lets surrounding whitespace or newlines through; a JSON array or bare
                // URL string still throws here and yields null.
                val json = JSONObject(raw.trim())
                // optString returns an empty string for absent keys, which orNull maps to null, so
                // missing fields never throw.
                val payload = AlipayAmsPayload(
                    normalUrl = orNull(json.optString("normalUrl")),
                    schemeUrl = orNull(json.optString("schemeUrl")),
                    applinkUrl = orNull(json.optString("applinkUrl")),
                    appIdentifier = orNull(json.optString("appIdentifier")),
                )
                // Not AMS structure unless it carries a navigable URL.
                if (payload.preferredUrl() == null) null else payload
            } catch (e: Exception) {
                // Not JSON / not an object -> not CN-wallet AMS structure.
                null
            }
        }

        /** Trimmed value, or null when it is absent, empty or the literal "null". */
        private fun orNull(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
    }
}
