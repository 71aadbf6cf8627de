/*
 * Outcomes of a local-life contact action: success carrying the chosen action, failure with a
 * message, or cancellation.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

/**
 * 局部生活用户操作回调类型定义。
 */
sealed interface LocalLifeContactResult {
    data class Success(val action: LocalLifeContactAction) : LocalLifeContactResult
    data class Failure(val message: String) : LocalLifeContactResult
    data class Cancelled(val message: String = "User cancelled") : LocalLifeContactResult
}
