/*
 * Wraps a Retrofit response converter to report conversion failures and slow conversions through
 * SentryMetricsV2. convert first copies the body text out of the stream's buffer, then times the
 * delegate converter. It reports any exception before rethrowing it, and in finally it reports the
 * time and closes the body. Both reports identify the endpoint by its GET or POST annotation path,
 * skip endpoints listed in their ignore arrays, and attach the copied body text when it is not
 * empty.
 */
package ca.jalvabex.common.monitor

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.metrics.event.MetricsEventDsl
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.POST
import okhttp3.ResponseBody

/**
 * Response Gson转换器
 */
class MetricsGsonResponseConvert(
    private val converter: Converter<ResponseBody, *>?,
    private val annotations: Array<Annotation>,
    private val retrofit: Retrofit
) : Converter<ResponseBody, Any> {

    // 不予捕获的异常 url 列表
    private val ignoreGsonConvertExceptionUrlList = arrayOf(
        "/api/smart/marketing/app/order/list/closeBanner",
        "/api/search/public/unauth/unlike/shop"
    )

    /**
     * Urls whose conversion time is not reported.
     */
    private val ignoreGsonTimeOutMetricsUrlList = arrayOf(
        "/api/search/config/findImage",
        "/api/risk/unregistered/device/upload",
    )

    /**
     * The body is copied before startTime is taken, so costTime covers only the delegate's
     * conversion; finally runs on success and failure alike, so the time is reported and the body
     * closed either way, and a null delegate simply returns null.
     */
    override fun convert(value: ResponseBody): Any? {
        // 在转换消费数据流之前读取内容
        val responseContent = getResponseContent(value) ?: ""
        val startTime = System.currentTimeMillis()

        try {
            return converter?.convert(value)
        } catch (e: Exception) {
            reportGsonConvertException(annotations, retrofit, e, responseContent)
            // The original exception is rethrown after reporting, so callers see the converter's
            // failure unchanged.
            throw e
        } finally {
            // 计算耗时
            val costTime = System.currentTimeMillis() - startTime
            reportGsonTimeOutMetrics(annotations, retrofit, costTime, responseContent)
            value.close()
        }
    }

    /**
     * 数据流中的 Json 内容
     */
    private fun getResponseContent(value: ResponseBody): String? {
        return try {
            val responseBodySource = value.source()
            // request(Long.MAX_VALUE) loads the whole remaining stream into the source's buffer;
            // reading from a clone leaves that buffer intact for the delegate converter.
            responseBodySource.request(Long.MAX_VALUE)
            val buffer = responseBodySource.buffer.clone()
            val responseContent = buffer.readString(Charsets.UTF_8)
            responseContent
        } catch (e: Exception) {
            // Any read failure yields null, which convert turns into an empty string, so no
            // attachment is added.
            null
        }
    }

    /**
     * 获取 retrofit 注解上的请求 url
     */
    private fun getRetrofitUrl(annotations: Array<Annotation>, retrofit: Retrofit): String {
        // Uses the first GET or POST annotation's path; a method carrying another annotation, such
        // as PUT, is identified by the base URL instead.
        return when (val annotation = annotations.firstOrNull { it is GET || it is POST }) {
            is GET -> annotation.value
            is POST -> annotation.value
            else -> retrofit.baseUrl().toString()
        }
    }

    /**
     * 上报 gson convert 异常
     * 上报 异常 Json 数据
     */
    private fun reportGsonConvertException(
        annotations: Array<Annotation>,
        retrofit: Retrofit,
        e: Exception,
        value: String
    ) {
        // The ignore check below matches by substring, so a URL that merely contains a listed path
        // is also skipped.
        val retrofitUrl = getRetrofitUrl(annotations, retrofit)

        // 指定 url 不做监控
        if (ignoreGsonConvertExceptionUrlList.any { retrofitUrl.contains(it) }) {
            return
        }

        reportConvertMetrics {
            throwable(MetricsGsonConvertException("Json数据解析异常", e))
            module("GsonConvert")
            eventKey("GsonConvertException")

            if (retrofitUrl.isNotEmpty()) {
                eventTags(mapOf("url" to retrofitUrl))
            }
            if (value.isNotEmpty()) {
                attachment {
                    stringContent(value)
                    fileName("response_body.json")
                }
            }
        }
    }

    /**
     * 上报 gson convert 耗时异常
     * 上报超时的 Json 数据
     */
    private fun reportGsonTimeOutMetrics(
        annotations: Array<Annotation>,
        retrofit: Retrofit,
        costTime: Long,
        value: String
    ) {
        // Only times strictly above 100 ms are reported: a cost of 100 is skipped, while 101 is
        // reported.
        if (costTime <= 100) {
            return
        }

        val retrofitUrl = getRetrofitUrl(annotations, retrofit)

        // 指定 url 不做监控
        if (ignoreGsonTimeOutMetricsUrlList.any { retrofitUrl.contains(it) }) {
            return
        }

        reportConvertMetrics {
            throwable(MetricsGsonConvertTimeOutException("Json数据解析超时:${costTime}ms"))
            module("GsonConvert")
            eventKey("GsonConvertTimeOut")

            if (retrofitUrl.isNotEmpty()) {
                // costTime sits in the same tag map, so it is dropped along with the url when the
                // url is empty; the exception message still carries it.
                eventTags(mapOf("url" to retrofitUrl, "costTime" to costTime.toString()))
            }
            if (value.isNotEmpty()) {
                attachment {
                    stringContent(value)
                    fileName("response_body.json")
                }
            }
        }
    }

    private fun reportConvertMetrics(eventDsl: MetricsEventDsl.() -> Unit) {
        SentryMetricsV2.captureEvent(eventDsl)
    }
}
