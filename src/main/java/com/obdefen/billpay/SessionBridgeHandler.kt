package com.obdefen.billpay

import com.obdefen.billpay.bridge.BridgeError
import com.obdefen.billpay.bridge.BridgeHandler
import com.obdefen.billpay.bridge.NavState
import com.obdefen.billpay.bridge.NavStateHolder

/**
 * [BridgeHandler] for one session: holds the current auth token and forwards H5 -> native calls
 * to the given callbacks.
 *
 * [refreshToken] supplies a new token for the same account; when it returns null the old token
 * stays in place.
 */
class SessionBridgeHandler(
    private var token: String,
    private val context: BridgeContext,
    private val onRequestPayment: (suspend (RequestPaymentParams) -> RequestPaymentResult),
    private val onShareReceipt: (suspend (ShareReceiptParams) -> Boolean),
    private val onClose: ((CloseReason) -> Unit),
    private val refreshToken: (suspend () -> String?) = { null },
    private val navStateHolder: NavStateHolder? = null,
) : BridgeHandler {

    /** Mirrors H5-reported navigation state into the shared holder, if any. */
    override fun onNavState(state: NavState) {
        navStateHolder?.update(state)
    }

    override suspend fun getAuthToken(): Result<String> = Result.success(token)

    /**
     * Fetches a new token via [refreshToken]. On success the handler keeps it for later calls;
     * when the callback returns null, an AUTH_EXPIRED failure is returned.
     */
    suspend fun refreshAndGetToken(): Result<String> {
        val fresh = refreshToken()
        return if (fresh != null) {
            // The handler stores the new token before returning it, so later getAuthToken calls
            // return it; getAuthToken itself never refreshes.
            token = fresh
            Result.success(fresh)
        } else {
            // With the default refreshToken this branch is always taken. The old token is kept and
            // still returned by getAuthToken.
            Result.failure(BridgeError(SdkError.AUTH_EXPIRED.code))
        }
    }

    override suspend fun getContext(): Result<BridgeContext> = Result.success(context)

    override suspend fun requestPayment(params: RequestPaymentParams): Result<RequestPaymentResult> {
        // If the callback throws, the exception propagates instead of being wrapped in a Result
        // failure.
        val status = onRequestPayment(params)
        return Result.success(status)
    }

    override suspend fun shareReceipt(params: ShareReceiptParams): Result<Unit> {
        return if (onShareReceipt(params)) {
            Result.success(Unit)
        } else {
            // A false from the callback becomes a SHARE_FAILED BridgeError, a code not listed in
            // SdkError.
            Result.failure(BridgeError("SHARE_FAILED"))
        }
    }

    override fun close(reason: CloseReason) {
        onClose(reason)
    }
}
