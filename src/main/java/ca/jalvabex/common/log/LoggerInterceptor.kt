package ca.jalvabex.common.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug-build interceptor: logs each request's method and URL, and the response's code and time
 * taken.
 */
class LoggerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }

    private companion object {
        const val TAG = "LoggerInterceptor"
    }
}
