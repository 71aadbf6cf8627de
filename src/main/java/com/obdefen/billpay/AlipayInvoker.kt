package com.obdefen.billpay

/** Adapter contract: invokes the Alipay SDK `payV2(orderInfo)` and returns its outcome. */
interface AlipayInvoker {
    /**
     * Receives the non-blank sdkParams unchanged as orderInfo.
     */
    suspend fun payV2(orderInfo: String): AlipayInvokeOutcome
}
