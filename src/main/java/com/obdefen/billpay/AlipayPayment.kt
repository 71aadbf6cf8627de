package com.obdefen.billpay

/**
 * Invokes the Alipay SDK call with `providerPayload.sdkParams`; falls back to opening
 * `providerPayload.h5PayUrl` when no SDK is available.
 *
 * Kernel = pure Kotlin only -> no `android.*` reference. The SDK call is injected as an
 * [AlipayInvoker]; the kernel only branches on the outcome, maps the `resultStatus`
 * (via [AlipayResult]), and falls back to H5.
 *
 * Stateless / no globals.
 */
object AlipayPayment {

    /**
     * @param invoker nullable carrier for the Alipay SDK call.
     *   When null, the runtime falls back to the payload's `h5PayUrl` via [loadH5].
     */
    suspend fun invoke(
        params: RequestPaymentParams,
        invoker: AlipayInvoker?,
        loadH5: suspend (url: String) -> Boolean = { false },
    ): RequestPaymentResult {
        // Blank sdkParams count as absent, so the SDK is never called with an empty order string.
        val sdkParams = params.payload.sdkParams?.takeIf { it.isNotBlank() }
        val h5 = params.payload.h5PayUrl?.takeIf { it.isNotBlank() }
        // The SDK path needs both sdkParams and an invoker; lacking either goes straight to the H5
        // branch.
        if (sdkParams != null && invoker != null) {
            return when (val outcome = invoker.payV2(sdkParams)) {
                is AlipayInvokeOutcome.Completed ->
                    RequestPaymentResult(AlipayResult.map(outcome.result))
                is AlipayInvokeOutcome.Failed -> RequestPaymentResult(PaymentInvokeStatus.INVOKED_FAILED)
                // Only SdkUnavailable falls back to H5; a Failed outcome or a completed
                // non-success status never opens the H5 URL.
                AlipayInvokeOutcome.SdkUnavailable -> {
                    if (h5 != null) h5(h5, loadH5) else RequestPaymentResult(PaymentInvokeStatus.INVOKED_FAILED)
                }
            }
        }
        // With the default loadH5, which always returns false, this branch always reports
        // INVOKED_FAILED.
        return if (h5 != null) h5(h5, loadH5) else RequestPaymentResult(PaymentInvokeStatus.INVOKED_FAILED)
    }

    private suspend fun h5(url: String, loadH5: suspend (String) -> Boolean): RequestPaymentResult =
        if (loadH5(url)) RequestPaymentResult(PaymentInvokeStatus.INVOKED_OK)
        else RequestPaymentResult(PaymentInvokeStatus.INVOKED_FAILED)
}
