package com.obdefen.billpay

/** Standard SDK error codes. */
enum class SdkError(val code: String) {
    /**
     * Each code string equals its constant's name, and it is what goes into a BridgeError.
     */
    AUTH_EXPIRED("AUTH_EXPIRED"),
    OTP_INVALID("OTP_INVALID"),
    PHONE_MISMATCH("PHONE_MISMATCH"),
    RISK_REJECTED("RISK_REJECTED"),
    NETWORK_ERROR("NETWORK_ERROR"),
    /** SDK could not be initialized. */
    INIT_FAILED("INIT_FAILED"),
    ALREADY_RUNNING("ALREADY_RUNNING"),
}
