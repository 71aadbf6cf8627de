/*
 * An OkHttp interceptor that passes each request on unchanged. Once a response arrives, it copies
 * the body text and declared length and hands them to HRSentryMonitorV2.reportHttpRequest.
 * Instances are created through get(), because the constructor is private.
 */
package ca.jalvabex.common.monitor

import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.metrics.SentryMetricsV2
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HttpRequestSentryInterceptor2 private constructor(): Interceptor {
    companion object {
        fun get(): Interceptor = HttpRequestSentryInterceptor2()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val context = chain.call().requestContext()
        context?.attachRequest(request = request)
        // Only failures from proceed propagate; anything thrown while reading or reporting is
        // caught and logged, and the same response is returned.
        val response = chain.proceed(request = request)
        try {
            readResponseSafely(response = response)?.let {
                HRSentryMonitorV2.reportHttpRequest(request, response, it.body, it.length)
            }
        } catch (e: Exception) {
            FtLogger.e("HRSentryMonitorV2", "拦截器方法异常", e)
        }
        return response
    }

    private fun readResponseSafely(response: Response): ResSafeModel? {

        val responseBody = response.body ?: return null

        try {
            // peekBody reads a buffered copy of up to Long.MAX_VALUE bytes, so the whole body is
            // loaded while the original stream stays unread for later consumers; contentLength is
            // -1 when the length is unknown.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            val length = responseBody.contentLength()
            return ResSafeModel(bodyString, length)
        } catch (e: Exception) {
            SentryMetricsV2.captureThrowable("httpSentryResport", "readResponseSafely", e)
        }
        return null
    }

}
