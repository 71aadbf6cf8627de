package com.obdefen.billpay

sealed class StartOutcome {
    data class Ready(val h5Url: String, val partnerContext: PartnerContext) : StartOutcome()
    /**
     * 错误结果。除 SDK 错误码 [error] 外，可带登录网关的响应码：
     *  - [gatewayCode]：网关业务码，未知时为 null。
     *  - [upstreamCode]：网关透传的上游业务码，未知时为 null。
     */
    data class Error(val error: SdkError) : StartOutcome() {
        /**
         * Mutable after construction and outside the data-class fields, so equals and copy ignore
         * these codes and the cause.
         */
        internal var gatewayCode: String? = null
        internal var upstreamCode: String? = null
        /** 内部细因（默认 UNKNOWN），不暴露给宿主。 */
        internal var cause: ErrorCause = ErrorCause.UNKNOWN
    }
}
