package com.obdefen.billpay

/**
 * Machine-readable cause of a Billpay failure, complementing the free-text
 * [ErrorDetail.developerMessage].
 */
public enum class ErrorCause {
    /**
     * Fallback when a failure fits no specific cause.
     */
    UNKNOWN,
    HOST_NOT_CONFIGURED,
    HOST_CONFIG_INVALID,
    /**
     * Distinct from credential failures: the host supplied a blank phone before any network call.
     */
    HOST_EMPTY_PHONE,
    HOST_AUTH_PROVIDER_FAILED,
    HOST_AUTH_PROVIDER_TIMEOUT,
    HOST_AUTH_PROVIDER_EMPTY,
    GATEWAY_REJECTED,
    GATEWAY_BAD_RESPONSE,
    NETWORK_UNREACHABLE,
    DEVICE_WEBVIEW_UNSUPPORTED,
    BRIDGE_INSTALL_FAILED,
    /**
     * Reported when a second start overlaps a session already in progress.
     */
    SESSION_ALREADY_RUNNING,
    SDK_INTERNAL_ERROR,
}
