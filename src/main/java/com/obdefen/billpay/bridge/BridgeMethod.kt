package com.obdefen.billpay.bridge

/** The native-callable bridge methods; [from] returns null for unknown names. */
enum class BridgeMethod(val raw: String) {
    GET_AUTH_TOKEN("getAuthToken"),
    GET_CONTEXT("getContext"),
    REQUEST_PAYMENT("requestPayment"),
    SHARE_RECEIPT("shareReceipt"),
    CLOSE("close"),
    NAV_STATE("navState"),
    ;

    companion object {
        /**
         * The match is case-sensitive, so "GetAuthToken" is treated as unknown.
         */
        fun from(raw: String): BridgeMethod? = values().firstOrNull { it.raw == raw }
    }
}
