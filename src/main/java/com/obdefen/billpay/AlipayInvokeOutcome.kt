package com.obdefen.billpay

// `AlipayInvoker` carrier type. Keeps `AlipayPayment` kernel-pure (no `android.*`):
// an adapter maps the SDK result to these outcomes; the kernel branches on them with no
// Android reference.

/** Outcome of an Alipay `payV2` invocation. Mirrors the SDK's completion + presence of an SDK. */
sealed class AlipayInvokeOutcome {
    /**
     * Raw payV2 result map; its resultStatus entry is what AlipayResult maps.
     */
    data class Completed(val result: Map<String, String>) : AlipayInvokeOutcome()
    /**
     * Means no SDK was present, distinct from Failed, so the caller can still use the H5 URL.
     */
    object SdkUnavailable : AlipayInvokeOutcome()
    data class Failed(val reason: String? = null) : AlipayInvokeOutcome()
}
