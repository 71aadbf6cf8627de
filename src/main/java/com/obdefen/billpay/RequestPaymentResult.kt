package com.obdefen.billpay

/**
 * Result of [BridgeHandler.requestPayment][com.obdefen.billpay.bridge.BridgeHandler.requestPayment].
 */
data class RequestPaymentResult(val status: PaymentInvokeStatus)
