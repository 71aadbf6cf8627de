package com.obdefen.billpay

/**
 * Diagnosis attached to a failure.
 *
 * @property retryable whether retrying may succeed.
 * @property blame the party the failure is attributed to.
 * @property userMessage message meant for the end user.
 * @property developerMessage diagnosis meant for the integrator.
 * @property upstreamCode an optional upstream code.
 * @property requestId an optional request identifier.
 */
public data class ErrorDetail(
    public val retryable: Boolean,
    public val blame: Blame,
    public val userMessage: String,
    public val developerMessage: String,
    public val upstreamCode: String? = null,
    public val requestId: String? = null,
)
