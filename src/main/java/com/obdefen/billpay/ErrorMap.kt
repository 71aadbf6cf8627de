/*
 * Translates gateway error strings into SdkError categories with one lookup table. The input is
 * trimmed and upper-cased before matching, so " mcas1211 " still resolves to OTP_INVALID. The
 * table holds two families: MCAS-prefixed numeric codes and named contract codes.
 */
package com.obdefen.billpay

/** Gateway error code → [SdkError]. Unlisted codes map to NETWORK_ERROR. */
internal object ErrorMap {
    /**
     * Many codes collapse into one category; for example, MCAS1202, MCAS1209, MCAS1212 and
     * PT_INVALID all yield AUTH_EXPIRED. A blank string reaches the else branch.
     */
    fun fromGateway(code: String): SdkError = when (code.trim().uppercase()) {
        // MCAS gateway codes
        "MCAS1201" -> SdkError.NETWORK_ERROR
        "MCAS1202" -> SdkError.AUTH_EXPIRED
        "MCAS1203", "MCAS1204" -> SdkError.PHONE_MISMATCH
        "MCAS1205", "MCAS1210" -> SdkError.INIT_FAILED
        "MCAS1211" -> SdkError.OTP_INVALID
        "MCAS1212" -> SdkError.AUTH_EXPIRED
        "MCAS1213", "MCAS1215" -> SdkError.RISK_REJECTED
        "MCAS1214" -> SdkError.NETWORK_ERROR
        "MCAS1001", "MCAS1100" -> SdkError.INIT_FAILED
        "MCAS1209" -> SdkError.AUTH_EXPIRED
        "MCAS9999" -> SdkError.NETWORK_ERROR
        // contract codes
        "PHONE_MISMATCH" -> SdkError.PHONE_MISMATCH
        "OTP_INVALID" -> SdkError.OTP_INVALID
        "PT_INVALID" -> SdkError.AUTH_EXPIRED
        "PARTNER_MISMATCH" -> SdkError.INIT_FAILED
        "RISK_REJECTED" -> SdkError.RISK_REJECTED
        "UPSTREAM_ERROR" -> SdkError.NETWORK_ERROR
        else -> SdkError.NETWORK_ERROR
    }
}
