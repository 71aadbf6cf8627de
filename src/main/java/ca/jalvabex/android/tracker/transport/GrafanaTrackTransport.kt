/*
 * Sends one named event with string parameters as a JSON POST to the Grafana server path,
 * synchronously on the calling thread. The OkHttp client is built once from the option's timeouts,
 * interceptors and optional TLS settings. flush builds the body, executes the call, then checks in
 * turn the HTTP status, a blank body, the parsed response and its code. Failures are only logged,
 * and any Exception is caught, so the caller gets neither a result nor an error.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.ResponseCode
import ca.jalvabex.android.tracker.meta.TrackerTransportResponse
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GrafanaTrackTransport(
    val option: TrackerOption
) {

    private var okHttpClient: OkHttpClient = with(OkHttpClient.Builder()) {
        // timeoutMillion is applied in seconds; a null value throws while the client is built,
        // that is, when this transport is constructed.
        connectTimeout(option.timeoutMillion!!, TimeUnit.SECONDS)
        writeTimeout(option.timeoutMillion!!, TimeUnit.SECONDS)
        readTimeout(option.timeoutMillion!!, TimeUnit.SECONDS)
        for (interceptor in option.interceptors) {
            addInterceptor(interceptor)
        }

        // 设置证书验证
        option.hostnameVerifier?.let { hostnameVerifier(it) }
        // Custom TLS is applied only when both the socket factory and the trust manager are set;
        // one alone is ignored.
        if (option.sslFactory != null && option.trustManager != null) {
            sslSocketFactory(option.sslFactory!!, option.trustManager!!)
        }
        build()
    }

    fun flush(eventKey: String, data: Map<String, String>?) {
        try {
            // The URL is grafanaServerName followed by PATH; a null server name throws here and is
            // caught and logged below.
            val request = Request.Builder()
                .url(option.grafanaServerName!! + PATH)
                .post(createRequestBody(eventKey, data))
                .build()

            // A failed response is closed at once; string() closes the body of a successful one.
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful.not()) {
                response.close()
                option.logger().v(msg = "flush grafana event error")
                return
            }

            val data = response.body?.string()
            if (data.isNullOrBlank()) {
                option.logger().v(msg = "flush grafana event error: data is null")
                return
            }

            // Malformed JSON makes Gson throw, which the catch below logs.
            val trackerTransportResponse = Gson().fromJson(data, TrackerTransportResponse::class.java)
            if (trackerTransportResponse == null) {
                option.logger().v(msg = "flush grafana event error: response parse error")
                return
            }

            if (trackerTransportResponse.code != ResponseCode.SUCCESS.value) {
                option.logger().v(msg = "flush grafana event error: code=${trackerTransportResponse.code}")
                return
            }
        } catch (e: Exception) {
            option.logger().e(msg = "flush grafana event exception: ${e.message}", throwable = e)
        }
    }

    private fun createRequestBody(eventKey: String, data: Map<String, String>?): RequestBody {
        // The body has the form {"event": eventKey, "params": data}; with Gson's default settings
        // a null data leaves out the params key.
        val json = Gson().toJson(mapOf("event" to eventKey, "params" to data))
        return json.toRequestBody(jsonMediaType)
    }

    companion object {
        private const val PATH = "/api/common/public/unauth/user/event/report"
        private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

}
