package com.ca.jalvabex.domain.logic.request

import io.sentry.Breadcrumb
import io.sentry.Sentry
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records each HTTP call (method, url, status code or failure) as a Sentry breadcrumb, so a later crash report
 * shows the requests that preceded it.
 */
class SentryHttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val breadcrumb = Breadcrumb.http(request.url.toString(), request.method)
        try {
            val response = chain.proceed(request)
            breadcrumb.setData("status_code", response.code)
            return response
        } catch (e: Exception) {
            breadcrumb.setData("error", e.javaClass.name)
            throw e
        } finally {
            Sentry.addBreadcrumb(breadcrumb)
        }
    }
}
