/*
 * Adds shared parameters from RequestUtils to every outgoing request before passing it down the
 * chain: a "meta" JSON string as both query parameter and header, an optional key/value pair, and
 * a timestamp "t".
 */
package com.ca.jalvabex.domain.logic.request

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(buildNewRequest(chain.request()))
    }

    private fun buildNewRequest(request: Request): Request {
        val httpBuilder = request.url.newBuilder()
        val meta = RequestUtils.getCommonParamsJsonString()
        if (meta.isNotNullOrEmptyOrBlank()) {
            httpBuilder.addQueryParameter("meta", meta)
        }

        val k = RequestUtils.getKpvK()
        val v = RequestUtils.getKpvV()
        // The pair is added only when both key and value are non-blank, so a set key with a blank
        // value adds nothing.
        if (k.isNotNullOrEmptyOrBlank() && v.isNotNullOrEmptyOrBlank()) {
            httpBuilder.addQueryParameter(k!!, v)
        }

        // The current epoch milliseconds make otherwise identical requests carry different URLs.
        httpBuilder.addQueryParameter("t", System.currentTimeMillis().toString())

        val newUrl = httpBuilder.build()
        val builder = request.newBuilder()
        if (meta.isNotNullOrEmptyOrBlank()) {
            builder.addHeader("meta", meta!!)
        }
        builder.url(newUrl)

        return builder.build()
    }

}
