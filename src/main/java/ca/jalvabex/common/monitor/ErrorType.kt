/*
 * Sealed set of request outcomes: success, a business error with code, message and trace id, empty
 * or wrongly typed bodies, an oversized response, and HTTP errors split into redirect, client and
 * server kinds.
 */
package ca.jalvabex.common.monitor

sealed class ErrorType{

    object Success : ErrorType()

    // 业务code错误
    class BusinessError(val code: Int, val msg: String?, val traceId: String?) : ErrorType()

    // 返回结果对象为空
    object ResponseBodyNullError : ErrorType()

    //返回内容不是期望的类型（如json）
    object ResponseBodyTypeError : ErrorType()

    object LargeResponse : ErrorType()

    // http异常
    open class HttpError(val httpCode: Int, val msg: String?) : ErrorType()

    open class HttpRedirectError(httpCode: Int, msg: String?) : HttpError(httpCode, msg)

    /**
     * A null message is replaced by a default text.
     */
    class HttpClientError(httpCode: Int, msg: String?) : HttpError(httpCode, msg ?: "http client error")

    class HttpServerError(httpCode: Int, msg: String?) : HttpError(httpCode, msg ?: "http server error")

}
