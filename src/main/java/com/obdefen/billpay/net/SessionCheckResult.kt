/*
 * Session check outcomes; only Alive carries data, a possibly null token.
 */
package com.obdefen.billpay.net

/** session 校验结果。 */
sealed class SessionCheckResult {
    data class Alive(val newToken: String?) : SessionCheckResult()
    object Expired : SessionCheckResult()
    object Error : SessionCheckResult()
}
