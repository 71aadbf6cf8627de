package com.obdefen.billpay

/**
 * Result of SDK suspend functions: [Ok] carrying a value, or [Err] carrying an [SdkError].
 */
sealed class SdkResult<out T> {
    data class Ok<T>(val value: T) : SdkResult<T>()
    /**
     * Only error is in the constructor, so data-class equals, hashCode and copy ignore cause,
     * upstreamCode and gatewayCode.
     */
    data class Err(val error: SdkError) : SdkResult<Nothing>() {
        /** Classified cause of the error; [ErrorCause.UNKNOWN] by default. */
        internal var cause: ErrorCause = ErrorCause.UNKNOWN
        /** Raw error code from the upstream service; null if absent. */
        internal var upstreamCode: String? = null
        /** Code from the gateway response; null if absent. */
        internal var gatewayCode: String? = null
    }
}
