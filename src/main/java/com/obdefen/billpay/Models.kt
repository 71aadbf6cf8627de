package com.obdefen.billpay

/** Tags this error with a cause and optional upstream/gateway codes (see [ErrorCause]). */
internal fun StartOutcome.Error.tag(
    cause: ErrorCause,
    upstreamCode: String? = null,
    gatewayCode: String? = null,
): StartOutcome.Error {
    // Overwrites all three fields, so omitted codes reset to null rather than keeping earlier
    // values.
    this.cause = cause
    this.upstreamCode = upstreamCode
    this.gatewayCode = gatewayCode
    return this
}

/** Carry a cause and its codes forward from a failed internal step. */
internal fun StartOutcome.Error.inherit(from: SdkResult.Err): StartOutcome.Error =
    tag(from.cause, from.upstreamCode, from.gatewayCode)

/**
 * Mutates and returns the same Err, so calls can be chained.
 */
internal fun SdkResult.Err.tag(
    cause: ErrorCause,
    upstreamCode: String? = null,
    gatewayCode: String? = null,
): SdkResult.Err {
    this.cause = cause
    this.upstreamCode = upstreamCode
    this.gatewayCode = gatewayCode
    return this
}
