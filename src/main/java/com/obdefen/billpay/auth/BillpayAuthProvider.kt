package com.obdefen.billpay.auth

import com.obdefen.billpay.BillpayCredentials
import com.obdefen.billpay.FetchReason

/**
 * 宿主 app 在用户已登录 Obdefen 时提供会话凭证。
 *
 * Billpay SDK **读取**会话凭证，**绝不**写入。
 *
 * Worked example（宿主实现）：
 * ```kotlin
 * object ObdefenAuthBridge : BillpayAuthProvider {
 *     override fun fetchCredentials(reason: FetchReason, completion: (Result<BillpayCredentials>) -> Unit) {
 *         // 从宿主持有的会话里读 pt/otp。
 *         val pt = SessionStore.read("pt")
 *         val otp = SessionStore.read("otp")
 *         if (pt == null || otp == null) {
 *             completion(Result.failure(IllegalStateException("No session")))
 *             return
 *         }
 *         completion(Result.success(BillpayCredentials(pt = pt, otp = otp)))
 *     }
 * }
 * ```
 */
interface BillpayAuthProvider {
    /**
     * Must call completion exactly once; calling it after the timeout set by AuthCoordinator has
     * no effect on that fetch.
     */
    fun fetchCredentials(reason: FetchReason, completion: (Result<BillpayCredentials>) -> Unit)
}
