/*
 * Turns OkHttp request outcomes into error events sent through SentryMetricsV2. reportHttpRequest
 * classifies a completed exchange with shouldReport and hands the resulting ErrorType to one of
 * the report*Event helpers. shouldReport checks the HTTP status range first, then the content
 * type, an empty body, JSON parsing, the business code and the size. reportHttpException does the
 * same for a thrown exception that has no response. Every helper funnels into reportEvent, which
 * builds the shared host and path tags, lets the caller add tags and set the throwable, then
 * attaches masked request headers, the request body size and the response text. Both public entry
 * points catch their own failures and report them separately, so monitoring never throws into the
 * caller.
 */
package ca.jalvabex.common.monitor

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.metrics.event.MetricsEventDsl
import ca.jalvabex.common.monitor.exceptions.BusinessResponseException
import ca.jalvabex.common.monitor.exceptions.HttpClientException
import ca.jalvabex.common.monitor.exceptions.HttpRedirectionException
import ca.jalvabex.common.monitor.exceptions.HttpServerException
import ca.jalvabex.common.monitor.exceptions.HttpUnknowException
import ca.jalvabex.common.monitor.exceptions.LargeResponseException
import ca.jalvabex.common.monitor.exceptions.ResponseBodyNullException
import ca.jalvabex.common.monitor.exceptions.ResponseBodyTypeException
import ca.jalvabex.common.net.observer.ApiStatusCode
import io.sentry.SentryLevel
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

object HRSentryMonitorV2 {

    const val DEF_MODULE = "HTTP_MODULE"
    const val CASE_MONITOR = "HTTP_ERROR_CASE"

    /**
     * Sentinel code that parseBody returns when the body is not a JSON object; shouldReport maps
     * it to ResponseBodyTypeError instead of treating it as a business code.
     */
    private const val RESPONSE_BODY_TYPE_ERROR = -100098
    /**
     * 1024 * 1024 = 1,048,576 bytes; a successful text response whose reported length reaches this
     * is reported as LargeResponse.
     */
    private const val MAX_BODY_SIZE = 1024 * 1024
    /**
     * Compared against lowercased header names, so Authorization or Set-Cookie in any letter case
     * is masked in the header attachment.
     */
    private val SENSITIVE_HEADERS = setOf("authorization", "proxy-authorization", "cookie", "set-cookie")

    /**
     * 上报 http 请求异常
     */
    fun reportHttpException(request: Request, exception: Exception) {
        try {
            // Passing null for both response and body means the response-time extra is 0 and no
            // response attachment is added.
            reportEvent(request, null, null, eventDsl = {
                throwable(exception)
                message { message(exception.message) }
            })
        } catch (e: Exception) {
            SentryMetricsV2.captureThrowable("httpSentryResport", "reportHttpException", e)
        }
    }

    /**
     * 上报 http 请求结果
     */
    fun reportHttpRequest(
        request: Request, response: Response, responseData: String?, length: Long
    ) {
        try {
            // The client, server and redirect kinds returned by shouldReport are HttpError
            // subtypes, so they all take the first branch and are split again in
            // reportHttpErrorEvent; Success falls to else and sends nothing.
            val errorType = shouldReport(response, responseData, length)
            when (errorType) {
                is ErrorType.HttpError -> {
                    reportHttpErrorEvent(request, response, responseData, errorType)
                }
                is ErrorType.BusinessError -> {
                    reportBusinessErrorEvent(request, response, responseData, errorType)
                }
                is ErrorType.LargeResponse -> {
                    reportLargeResponseEvent(request, response, responseData, length)
                }
                is ErrorType.ResponseBodyTypeError -> {
                    reportResponseBodyTypeEvent(request, response, responseData)
                }
                is ErrorType.ResponseBodyNullError -> {
                    reportResponseBodyNullEvent(request, response, responseData)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            SentryMetricsV2.captureThrowable("httpSentryResport", "reportHttpRequest", e)
        }
    }

    /**
     * 上报 http 请求失败
     */
    private fun reportHttpErrorEvent(
        request: Request, response: Response, responseData: String?, errorType: ErrorType.HttpError
    ) {
        // The throwable class follows the status range chosen in shouldReport, e.g. 503 becomes
        // HttpServerException(503), while an unsuccessful status outside 300..599, such as 101,
        // ends in HttpUnknowException.
        reportEvent(request = request,
            response = response,
            responseData = responseData,
            tagsDsl = { tags ->
                // 添加http状态码
                tags["http.code"] = "${errorType.httpCode}"
            },
            eventDsl = {
                val throwable = when (errorType) {
                    is ErrorType.HttpClientError -> HttpClientException(errorType.httpCode)
                    is ErrorType.HttpServerError -> HttpServerException(errorType.httpCode)
                    is ErrorType.HttpRedirectError -> HttpRedirectionException(errorType.httpCode)
                    else -> HttpUnknowException(errorType.httpCode)
                }
                throwable(throwable)
                message {
                    // msg is the network response's toString when there is one, otherwise the
                    // fixed text chosen in shouldReport.
                    message(errorType.msg)
                }
            })
    }

    /**
     * 上报 业务错误
     */
    private fun reportBusinessErrorEvent(
        request: Request,
        response: Response,
        responseData: String?,
        type: ErrorType.BusinessError
    ) {
        // The http.code tag carries the business code from the JSON body rather than the HTTP
        // status, which is successful on this path; a missing traceId is tagged as an empty
        // string.
        reportEvent(request = request,
            response = response,
            responseData = responseData,
            tagsDsl = { tags ->
                // 业务code + traceId
                tags["http.code"] = "${type.code}"
                tags["http.traceId"] = type.traceId ?: ""
            },
            eventDsl = {
                throwable(BusinessResponseException(type.code, type.msg))
            })
    }

    /**
     * 上报 网络请求响应体异常
     */
    private fun reportLargeResponseEvent(
        request: Request, response: Response?, responseData: String?, length: Long
    ) {
        // length is the value the caller read from the response, so the exception carries the size
        // that reached MAX_BODY_SIZE.
        reportEvent(request = request,
            response = response,
            responseData = responseData,
            eventDsl = {
                throwable(LargeResponseException(length))
            })
    }

    /**
     * 上报 网络请求响应体异常
     */
    private fun reportResponseBodyTypeEvent(
        request: Request, response: Response?, responseData: String?
    ) {
        reportEvent(request = request,
            response = response,
            responseData = responseData,
            eventDsl = {
                throwable(ResponseBodyTypeException())
            })
    }

    /**
     * 上报 网络请求响应体异常
     */
    private fun reportResponseBodyNullEvent(
        request: Request, response: Response?, responseData: String?
    ) {
        reportEvent(request = request,
            response = response,
            responseData = responseData,
            eventDsl = {
                throwable(ResponseBodyNullException())
            })
    }

    /**
     * Tags are assembled first, then captureEvent sets the level, module and key before running
     * eventDsl, so a caller's eventDsl can add to or override anything set earlier in that block.
     */
    private fun reportEvent(
        request: Request,
        response: Response?,
        responseData: String?,
        tagsDsl: (MutableMap<String, String>) -> Unit = {},
        eventDsl: MetricsEventDsl.() -> Unit
    ) {
        val url = request.url.toUrl()

        // add tags
        val tags: MutableMap<String, String> = mutableMapOf()
        // Host and path are written under two key pairs with identical values.
        tags["http.host"] = url.host
        tags["http.path"] = url.path

        tags["request.url.host"] = url.host
        tags["request.url.path"] = url.path

        // Runs after the base tags, so a caller may add keys or overwrite http.host and the
        // others.
        tagsDsl(tags)

        // report
        SentryMetricsV2.captureEvent {
            level(SentryLevel.ERROR)
            module(DEF_MODULE)
            eventKey(CASE_MONITOR)
            eventTags(tags)

            // The response-time extra that follows is receivedResponseAtMillis minus
            // sentRequestAtMillis, or 0 when response is null.
            eventDsl()

            // add extra
            eventExtra(
                mutableMapOf(
                    "request-url" to request.url.toString(),
                    "request-method" to request.method,
                    "response-time(ms)" to (response?.receivedResponseAtMillis
                        ?: 0L) - (response?.sentRequestAtMillis ?: 0L)
                )
            )

            // add headers
            attachment {
                fileName("request_header.txt")
                // Each header becomes a Pair printed one per line, e.g. (Content-Type,
                // application/json), or (Authorization, ***) for a masked name.
                stringContent(request.availableHeaders().map {
                    it.key to if (it.key.lowercase() in SENSITIVE_HEADERS) "***" else it.value
                }
                    .joinToString("\n"))
            }

            // add body
            attachment {
                val body = request.body
                // Only bodies reporting fewer than 500 * 1024 = 512,000 bytes are measured; a body
                // reporting -1 for an unknown length also passes this check.
                if (body != null && body.contentLength() < 500 * 1024) {
                    try {
                        fileName("request_body.txt")
                        val copyRequest = request.newBuilder().build()
                        val buffer = Buffer()
                        // writeTo serializes the body into the in-memory Buffer, whose size is the
                        // byte count attached below; a failure here is swallowed, so the event is
                        // still sent.
                        copyRequest.body?.writeTo(buffer)
                        // Only the body size is recorded, not its content.
                        stringContent("${buffer.size} bytes")
                    } catch (e: Exception) {
                        // 读取失败时不附带请求体
                    }
                }
            }

            // add response
            attachment {
                // Skipped for null or empty text, which includes every call from
                // reportHttpException.
                if (!responseData.isNullOrEmpty()) {
                    fileName("response.txt")
                    stringContent(responseData)
                }
            }
        }
    }

    /**
     * 判断是否需要上报
     */
    private fun shouldReport(response: Response, body: String?, length: Long): ErrorType {
        // OkHttp counts only 200..299 as successful, so any other status is classified by range
        // here and the body is never inspected; e.g. 404 yields HttpClientError(404, ...).
        if (!response.isSuccessful) {
            val code = response.code
            return when {
                // 重定向
                code in 300..399 -> {
                    ErrorType.HttpRedirectError(
                        code,
                        response.networkResponse?.toString() ?: "http request redirection"
                    )
                }
                // 客户端异常
                code in 400..499 -> {
                    ErrorType.HttpClientError(
                        code, response.networkResponse?.toString() ?: "http client error"
                    )
                }
                // 服务端异常
                code in 500..599 -> {
                    ErrorType.HttpServerError(
                        code, response.networkResponse?.toString() ?: "http server error"
                    )
                }
                // 其他
                else -> {
                    ErrorType.HttpError(
                        code, response.networkResponse?.toString() ?: "http unknow error"
                    )
                }
            }
        }
        // Bodies that are not text-like, such as image/png, are not parsed and count as success.
        if (!response.isTextPlain) return ErrorType.Success
        if (body.isNullOrEmpty()) return ErrorType.ResponseBodyNullError
        // A body that is not a JSON object, e.g. an HTML page served with status 200, comes back
        // as RESPONSE_BODY_TYPE_ERROR.
        val (code, msg, traceId) = parseBody(body)
        if (code == RESPONSE_BODY_TYPE_ERROR) return ErrorType.ResponseBodyTypeError
        // 业务异常
        if (code != ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
            // A body without a code field parses as 0 and is compared against the success code
            // like any other value.
            return ErrorType.BusinessError(code, msg, traceId)
        }
        // 响应体过大
        if (length >= MAX_BODY_SIZE) {
            // Size is checked only after the business code matched success, so an oversized error
            // body is reported as BusinessError; a length of -1 from an unknown content length
            // never reaches the threshold.
            return ErrorType.LargeResponse
        }
        return ErrorType.Success
    }

    /**
     * 解析 body
     * @return [code, msg, traceId]
     */
    private fun parseBody(body: String): Triple<Int, String?, String?> {
        return try {
            val json = JSONObject(body)
            // optInt yields 0 when the value is not a number or a numeric string, so a non-numeric
            // code also becomes 0.
            val code = if (json.has("code")) json.optInt("code") else 0
            val msg = if (json.has("msg")) json.optString("msg") else null
            val traceId = if (json.has("traceId")) json.optString("traceId") else null
            Triple(code, msg, traceId)
        } catch (e: Exception) {
            // Reached when JSONObject rejects the text, e.g. a JSON array, plain text or malformed
            // JSON.
            Triple(RESPONSE_BODY_TYPE_ERROR, null, null)
        }
    }

    private val Response.isTextPlain: Boolean
        get() {
            // A missing body or Content-Type counts as not text, which makes shouldReport return
            // Success.
            val contentType = this.body?.contentType() ?: return false
            if (contentType.type == "text") {
                return true
            }
            // Matched on the subtype alone, so application/json; charset=utf-8 qualifies through
            // its json subtype whatever the parameters.
            if (contentType.subtype == "json" || contentType.subtype == "xml"
                || contentType.subtype == "html" || contentType.subtype == "webviewhtml"
                || contentType.subtype == "x-www-form-urlencoded"
            ) {
                return true
            }
            return false
        }
}

