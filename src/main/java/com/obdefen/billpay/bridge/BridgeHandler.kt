/*
 * Host-side contract behind the page bridge: request/response methods suspend and report failure
 * through Result, while close is fire-and-forget.
 */
package com.obdefen.billpay.bridge

import com.obdefen.billpay.BridgeContext
import com.obdefen.billpay.CloseReason
import com.obdefen.billpay.RequestPaymentParams
import com.obdefen.billpay.RequestPaymentResult
import com.obdefen.billpay.ShareReceiptParams

/**
 * Handlers the host (UI shell) implements.
 * Each maps to one native-callable method (`getAuthToken`/`getContext`/
 * `requestPayment`/`shareReceipt`/`close`/`navState`).
 */
interface BridgeHandler {
    suspend fun getAuthToken(): Result<String>
    suspend fun getContext(): Result<BridgeContext>
    suspend fun requestPayment(params: RequestPaymentParams): Result<RequestPaymentResult>
    suspend fun shareReceipt(params: ShareReceiptParams): Result<Unit>
    fun close(reason: CloseReason)
    /**
     * Defaults to a no-op, so hosts may ignore navigation updates.
     */
    fun onNavState(state: NavState) = Unit
}
