/*
 * Replaces the scheme, host and port of each request with the domain held in ApplicationMemory,
 * keeping the original path and query. Retrofit methods carrying KeepUrlAnnotation, found through
 * the request's Invocation tag, keep their URL.
 */
package com.ca.jalvabex.domain.logic.request

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.annotation.KeepUrlAnnotation
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

/**
 * 主要用来在切环境，切备份域名修改拦截
 */
class NetHostUrlInterceptor private constructor() : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return chain.proceed(rebuildRequest(originalRequest))
    }

    /**
     * 重建URL。域名换成当前配置的域名，path和query保持不变。
     */
    private fun rebuildRequest(originalRequest: Request): Request {
        if (!shouldInterceptUrl(originalRequest)) {
            return originalRequest
        }

        val host = ApplicationMemory.getInstance().getDomain()
        // When no domain is configured, the request goes out unchanged.
        if (host.isNullOrEmptyOrBlank()) {
            return originalRequest
        }

        val originalUrl = originalRequest.url
        // Any path on the configured domain is overwritten by the request's encoded path.
        val url: HttpUrl = host!!.toHttpUrl()
            .newBuilder()
            .encodedPath(originalUrl.encodedPath)
            .encodedQuery(originalUrl.encodedQuery)
            .build()
        return originalRequest.newBuilder().url(url).build()
    }

    companion object {
        /**
         * Each call builds a new instance, and none is cached.
         */
        fun get(): NetHostUrlInterceptor {
            return NetHostUrlInterceptor()
        }
    }
}

/**
 * 接口方法带有KeepUrlAnnotation时跳过本拦截器
 */
fun shouldInterceptUrl(request: Request): Boolean {
    // Requests without a Retrofit Invocation tag have no annotation to find, so they are
    // intercepted.
    val invocation = request.tag(Invocation::class.java)
    val traitGatherUrlAnnotation: KeepUrlAnnotation = getTraitGatherUrlAnnotationFromInvocation(invocation)
        ?: return true
    return false
}

private fun getTraitGatherUrlAnnotationFromInvocation(invocation: Invocation?): KeepUrlAnnotation? {
    return invocation?.method()?.getAnnotation(KeepUrlAnnotation::class.java)
}
