/*
 * An OkHttp interceptor that reports unusual responses to Sentry, but only for requests tagged
 * with an enabled HttpMetrics annotation. intercept proceeds with the chain first, then
 * convertNetResultModel buffers the body and classifies it. Each failed precondition yields a
 * model without a result, and that model is reported under its title. A parsed NetResultModel is
 * reported only when isReportMetrics finds its code nonzero and outside the filter list. The
 * response goes back to the caller unchanged, even when reporting throws.
 */
package ca.jalvabex.android.metrics.okhttp.interceptors

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.metrics.okhttp.annotation.HttpMetrics
import com.google.gson.Gson
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource

/**
 * @description: 接口异常状态码拦截
 */
internal class SentryErrorCodeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The tag is read before proceeding. A null result means the request is not monitored and
        // the response passes straight through.
        val filterCodes = request.shouldFilter()
        val response = chain.proceed(request)
        if (filterCodes != null) {
            try {
                val model = response.convertNetResultModel()
                // A null result means a precondition or the JSON parse failed. The title, e.g.
                // "response status code 500", becomes the reported message.
                if (model.result == null) {
                    request.reportSentryMetrics(model.title, model.responseJson)
                    return response
                }
                // With filter [1001], a result code of 1001 or 0 is not reported, while 500 is.
                if (model.result.isReportMetrics(filterCodes)) {
                    request.reportSentryMetrics("handle error code", model.responseJson)
                }
            } catch (e: Exception) {
                // Any exception while reading or reporting ends here as a fixed message, so the
                // caller still receives the response.
                SentryMetricsV2.captureMessage(
                    "SentryErrorCodeInterceptor",
                    "SentryErrorCodeInterceptor",
                    "上报接口逻辑发生异常，请查看日志"
                )
            }
        }
        return response
    }

    /**
     * The URL path is used as the event key and the host as a tag. The attachment holds the
     * request's toString and the response JSON, or "N/A" when that is null or empty.
     */
    private fun Request.reportSentryMetrics(message: String, source: String?) {
        val path = url.toUrl().path
        val host = url.toUrl().host
        SentryMetricsV2.captureEvent {
            module("NetworkRequest")
            eventKey(path)
            eventTags(
                mapOf("host" to host)
            )
            message { message(message) }
            attachment { stringContent("request:\n${this@reportSentryMetrics}\nresponse:\n${source.orEmpty().ifEmpty { "N/A" }}") }
        }
    }


    /**
     * An empty filter array still enables monitoring, because only a missing tag or enable = false
     * returns null.
     */
    private fun Request.shouldFilter(): IntArray? {
        val metrics = tag(HttpMetrics::class.java) ?: return null
        if (!metrics.enable) return null
        return metrics.filter
    }

    private fun Response.convertNetResultModel(): MetricsReportModel {
        /**
         * 过滤异常情况
         * */
        val responseBody = body ?: return MetricsReportModel("responseBody is empty")
        val headers = headers
        // Only status 200 passes this check; every other code, including other 2xx, is reported.
        if (code != 200) return MetricsReportModel("response status code $code")
        if (!promisesBody()) return MetricsReportModel("response promisesBody")
        if (headers.bodyHasUnknownEncoding()) return MetricsReportModel("response bodyHasUnknownEncoding")
        // An unknown length of -1 passes; only an explicit zero stops here.
        if (responseBody.contentLength() == 0L) return MetricsReportModel("response contentLength is zero")
        /**
         * 判断是否解析数据
         * */
        val source = responseBody.source()
        // Buffers the whole body without consuming it, so the caller can still read the full body
        // later.
        source.request(Long.MAX_VALUE)
        // Request the entire body.
        var buffer = source.buffer
        // A gzip body is inflated from a clone into a fresh buffer, leaving the compressed bytes
        // in the source untouched.
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }
        if (!buffer.isProbablyUtf8()) return MetricsReportModel("response isProbablyUtf8 is false")
        val contentType = responseBody.contentType()
        // Type and subtype match only: "application/json; charset=utf-8" is accepted as JSON.
        if (contentType == null || contentType.type != "application" || contentType.subtype != "json") return MetricsReportModel("response contentType $contentType error")
        val charset: Charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        // Reads from a clone so the source buffer keeps its bytes.
        val resultJson = buffer.clone().readString(charset)
        if (resultJson.isBlank()) return MetricsReportModel("response body is empty")
        // A JSON object lacking "code" still parses, with code null, and is then reported by
        // isReportMetrics.
        val model = resultJson.jsonToModel() ?: return MetricsReportModel("responseJson convert model error", resultJson, null)
        return MetricsReportModel("success", resultJson, model)
    }

    /**
     * Returns true if any Content-Encoding in this response does not have a HTTP client available
     * to decode it.
     */
    private fun Headers.bodyHasUnknownEncoding(): Boolean {
        // A missing Content-Encoding counts as decodable; otherwise only identity and gzip, in any
        // case, are accepted.
        val contentEncoding = this["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) &&
            !contentEncoding.equals("gzip", ignoreCase = true)
    }

    private fun String.jsonToModel(): NetResultModel? {
        return try {
            Gson().fromJson(this, NetResultModel::class.java)
        } catch (_: Exception) {
            null
        }
    }

    private fun NetResultModel?.isReportMetrics(filterCodes: IntArray): Boolean {
        // A missing result or a missing code is always treated as reportable.
        if (this == null || this.code == null) return true
        val code = this.code
        return code != 0 && !filterCodes.contains(code)
    }
}
