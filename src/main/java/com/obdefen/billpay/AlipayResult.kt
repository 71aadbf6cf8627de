package com.obdefen.billpay

/**
 * Maps an Alipay SDK `payV2()` result to a [PaymentInvokeStatus] (Alipay `resultStatus` ladder).
 * Returns INVOKED_* only.
 *
 * Mapping:
 *   9000 -> INVOKED_OK (success)                       5000 -> INVOKED_FAILED (duplicate)
 *   6001 -> INVOKED_CANCELLED (cancelled)              4000 -> INVOKED_FAILED (failed)
 *   8000 -> INVOKED_OK (processing)
 *   6002 -> INVOKED_FAILED (network error)             6004 -> INVOKED_OK (unknown)
 *   missing/unknown status -> INVOKED_FAILED (never INVOKED_OK)
 */
object AlipayResult {
    const val KEY_RESULT_STATUS = "resultStatus"
    const val SUCCESS = "9000"
    const val DUPLICATE = "5000"
    const val CANCELLED = "6001"
    const val FAILED = "4000"
    const val PROCESSING = "8000"
    const val NETWORK_ERROR = "6002"
    const val UNKNOWN = "6004"

    /**
     * Trimming accepts values like " 9000"; any code not listed, including null, maps to
     * INVOKED_FAILED.
     */
    fun mapResultStatus(resultStatus: String?): PaymentInvokeStatus = when (resultStatus?.trim()) {
        SUCCESS -> PaymentInvokeStatus.INVOKED_OK
        // Processing and unknown map to INVOKED_OK, so OK means the payment was handed off, not
        // that it settled.
        PROCESSING -> PaymentInvokeStatus.INVOKED_OK
        UNKNOWN -> PaymentInvokeStatus.INVOKED_OK
        CANCELLED -> PaymentInvokeStatus.INVOKED_CANCELLED
        // Duplicate, network error and failed all collapse to INVOKED_FAILED, so callers cannot
        // tell them apart.
        DUPLICATE -> PaymentInvokeStatus.INVOKED_FAILED
        NETWORK_ERROR -> PaymentInvokeStatus.INVOKED_FAILED
        FAILED -> PaymentInvokeStatus.INVOKED_FAILED
        else -> PaymentInvokeStatus.INVOKED_FAILED
    }

    /** Map a `payV2()` result map directly (null / missing `resultStatus` -> INVOKED_FAILED). */
    fun map(result: Map<String, String>?): PaymentInvokeStatus = mapResultStatus(result?.get(KEY_RESULT_STATUS))
}
