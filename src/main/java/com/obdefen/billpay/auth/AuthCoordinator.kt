/*
 * Turns the host's callback-style credential provider into a suspending call bounded by a timeout,
 * and reports every failure as AUTH_EXPIRED with a cause tag. Two flags written inside the
 * callback are read after the wait. They separate a host error, a callback without credentials,
 * and no callback in time.
 */
package com.obdefen.billpay.auth

import com.obdefen.billpay.BillpayCredentials
import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.ErrorCause
import com.obdefen.billpay.FetchReason
import com.obdefen.billpay.SdkError
import com.obdefen.billpay.SdkResult
import com.obdefen.billpay.tag
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** 包裹宿主 AuthProvider 并加超时，区分宿主失败、空凭证与超时。*/
class AuthCoordinator(private val provider: BillpayAuthProvider) {
    suspend fun fetch(reason: FetchReason, timeoutMs: Long): SdkResult<BillpayCredentials> {
        BillpayLog.i("fetchCredentials(reason=${reason.raw}) → 调用宿主 AuthProvider，超时 ${timeoutMs}ms")
        // Only the provider callback writes these, and the code after the wait reads them.
        var hostError: Throwable? = null
        var called = false
        // On timeout this yields null, so a null creds value covers both a timeout and a callback
        // that resumed with null.
        val creds = withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<BillpayCredentials?> { cont ->
                provider.fetchCredentials(reason) { result ->
                    called = true
                    // getOrNull is null on failure, so a failed result resumes with null and its
                    // error is kept in hostError.
                    val c = result.getOrNull()
                    val err = result.exceptionOrNull()
                    hostError = err
                    // The isActive guard stops a late callback after timeout, or a second
                    // callback, from resuming the continuation again, which would throw.
                    if (cont.isActive) cont.resume(c)
                }
            }
        }
        if (creds != null) {
            BillpayLog.i("fetchCredentials 成功 pt=${BillpayLog.describeSecret(creds.pt)} otp=${BillpayLog.describeSecret(creds.otp)}")
            return SdkResult.Ok(creds)
        }
        val err = hostError
        // Order matters: host error first, then callback seen, else timeout. Example: no callback
        // within 3000 ms leaves hostError null and called false, giving
        // HOST_AUTH_PROVIDER_TIMEOUT.
        return when {
            err != null -> {
                // 宿主 AuthProvider 返回失败是宿主侧的问题，不是 Obdefen 会话问题；
                // 对外仍为 AUTH_EXPIRED，cause 标为 HOST_AUTH_PROVIDER_FAILED。
                BillpayLog.e(
                    "fetchCredentials 失败：**宿主 AuthProvider 回了 Result.failure**。" +
                    "这不是 Obdefen 会话过期，是你们取 pt/otp 的那个接口出错了。对外错误码仍为 " +
                    "AUTH_EXPIRED（ErrorDetail.blame = HOST）。",
                    err,
                )
                SdkResult.Err(SdkError.AUTH_EXPIRED).tag(ErrorCause.HOST_AUTH_PROVIDER_FAILED)
            }
            called -> {
                BillpayLog.e("fetchCredentials 失败：宿主回调了 success 但凭证为 null（pt/otp 缺失）")
                SdkResult.Err(SdkError.AUTH_EXPIRED).tag(ErrorCause.HOST_AUTH_PROVIDER_EMPTY)
            }
            else -> {
                BillpayLog.e("fetchCredentials 超时：宿主 ${timeoutMs}ms 内没有调用 completion")
                SdkResult.Err(SdkError.AUTH_EXPIRED).tag(ErrorCause.HOST_AUTH_PROVIDER_TIMEOUT)
            }
        }
    }
}
