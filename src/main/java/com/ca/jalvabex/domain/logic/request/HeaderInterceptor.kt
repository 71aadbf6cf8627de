/*
 * Copies the header map from RequestUtils.assembleRequestHeaders onto each outgoing request before
 * proceeding.
 */
package com.ca.jalvabex.domain.logic.request

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(buildNewRequest(chain.request()))
    }

    private fun buildNewRequest(request: Request): Request {
        val headers = RequestUtils.assembleRequestHeaders()
        val requestBuilder: Request.Builder = request.newBuilder()

        for ((key, value) in headers!!) {
            // A header the request already has keeps its value, and entries with a null value are
            // skipped.
            if (request.header(key!!) == null) {
                value?.let { requestBuilder.addHeader(key, it) }
            }
        }

        return requestBuilder.build()
    }
}
