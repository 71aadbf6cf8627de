/*
 * Uploads a batch of tracker events and sorts the outcome into exactly one of three callbacks. The
 * OkHttp client is built once per proxy from the TrackerOption, and request blocks until the
 * response has been read.
 */
package ca.jalvabex.android.tracker.transport.http

import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.ResponseCode
import ca.jalvabex.android.tracker.meta.TrackerEvent
import ca.jalvabex.android.tracker.meta.TrackerTransportResponse
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts the events as a JSON array to the option's serverName, on the calling thread.
 */
class OkhttpProxy(private val option: TrackerOption) : HttpProxy {

    /**
     * All three timeouts take option.timeoutMillion in seconds. Interceptors are added in list
     * order, and the custom SSL setup is used only when both the factory and the trust manager are
     * present.
     */
    private val okHttpClient: OkHttpClient = with(OkHttpClient.Builder()) {
        connectTimeout(option.timeoutMillion!!, TimeUnit.SECONDS)
        writeTimeout(option.timeoutMillion!!, TimeUnit.SECONDS)
        readTimeout(option.timeoutMillion!!, TimeUnit.SECONDS)
        for (interceptor in option.interceptors) {
            addInterceptor(interceptor)
        }
        option.hostnameVerifier?.let { hostnameVerifier(it) }
        if (option.sslFactory != null && option.trustManager != null) {
            sslSocketFactory(option.sslFactory!!, option.trustManager!!)
        }
        build()
    }

    override fun request(
        events: List<TrackerEvent>,
        success: (List<TrackerEvent>) -> Unit,
        failed: (List<TrackerEvent>, Int) -> Unit,
        error: (List<TrackerEvent>, Exception) -> Unit
    ) {
        try {
            // A null serverName throws here and ends in the error callback, just as a network or
            // JSON failure does.
            val request = Request.Builder()
                .url(option.serverName!!)
                .post(Gson().toJson(events).toRequestBody(jsonMediaType))
                .build()
            // use closes the response on every exit, including the early return after a failed
            // status.
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A status outside 200–299 reports NET_ERROR, not the HTTP status itself.
                    failed(events, ResponseCode.NET_ERROR.value)
                    return
                }
                val body = response.body?.string()
                // Example: a 200 response with an empty body gives null and then failed(events,
                // DATA_ERROR), while a body whose code is not SUCCESS passes that code on.
                val result = if (body.isNullOrBlank()) null else Gson().fromJson(body, TrackerTransportResponse::class.java)
                if (result?.code == ResponseCode.SUCCESS.value) {
                    success(events)
                } else {
                    failed(events, result?.code ?: ResponseCode.DATA_ERROR.value)
                }
            }
        } catch (e: Exception) {
            error(events, e)
        }
    }

    companion object {
        /**
         * Parsed once and shared by every proxy.
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
