package com.obdefen.billpay

/**
 * Navigates the cashier for a CN-wallet AMS JSON payload (`{normalUrl, schemeUrl, applinkUrl}`).
 *
 * Kernel = pure Kotlin. No `android.*` reference. Precedence: `schemeUrl > applinkUrl >
 * normalUrl`; if the preferred URL cannot be opened, the `normalUrl` is tried as a web
 * fallback. Only URLs whose scheme is on the allow-list are navigated.
 *
 * Stateless / no globals.
 */
object AlipayAmsPayment {

    /**
     * Comparison is against the lowercased scheme, so entries must stay lowercase; plain "http" is
     * not on the list.
     */
    private val ALLOWED_SCHEMES = setOf("https", "alipay", "alipays", "alipayhk")

    /**
     * @param openExternal opens the given URL externally; returns true when it was opened.
     */
    suspend fun invoke(
        params: RequestPaymentParams,
        openExternal: suspend (url: String) -> Boolean,
    ): RequestPaymentResult {
        // Payloads that are not AMS JSON fail outright here; no other source of URL is tried.
        val payload = AlipayAmsPayload.parse(params.payload.sdkParams)
            ?: return RequestPaymentResult(PaymentInvokeStatus.INVOKED_FAILED)
        val preferred = payload.preferredUrl()
        // A preferred URL whose scheme is off the allow-list is skipped, not failed, so the web
        // fallback still gets a chance.
        if (preferred != null && isSchemeAllowed(preferred)) {
            if (openExternal(preferred)) return RequestPaymentResult(PaymentInvokeStatus.INVOKED_OK)
        }
        val fallback = payload.webFallbackUrl()
        // When only normalUrl is present it is also the preferred URL; the inequality stops
        // opening the same URL twice.
        if (fallback != null && fallback != preferred && isSchemeAllowed(fallback)) {
            if (openExternal(fallback)) return RequestPaymentResult(PaymentInvokeStatus.INVOKED_OK)
        }
        return RequestPaymentResult(PaymentInvokeStatus.INVOKED_FAILED)
    }

    /** Scheme allow-list gate. Pure string check (the kernel has no android.net.Uri). */
    fun isSchemeAllowed(url: String): Boolean =
        url.substringBefore("://", missingDelimiterValue = "").lowercase() in ALLOWED_SCHEMES
}
