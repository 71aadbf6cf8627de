/*
 * Reads a Domain annotation from the Retrofit Invocation tag of each request. When a non-empty
 * target URL is resolved for it, the request's path and query are moved onto that base URL before
 * proceeding. The domain listener on FTRetrofitClientV3 is told at the start and end of this
 * resolution. Both callbacks run before chain.proceed, so they bracket only the URL handling and
 * not the network exchange.
 */
package ca.jalvabex.lib_net.v3.extension.interceptors

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.lib_net.FTRetrofitClientV3

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import retrofit2.Invocation

/**
 * 接口域名切换
 */
@Deprecated("unused")
class DomainUrlInvokeInterceptor private constructor(
) : Interceptor {
    companion object {
        private const val API_VERSION = "wechat_v2"
        @JvmName("create")
        fun create() = DomainUrlInvokeInterceptor()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val request = chain.request()

        startDomainUrlInvoke(call)

        // 获取请求中原生Invocation
        val invocation = request.tag(Invocation::class.java)
        val domainAnnotation = getDomainAnnotationFromInvocation(invocation)
        val invokeUrl = getInvokeUrl(domainAnnotation)
        val rebuildRequest = if (invokeUrl.isNullOrEmpty()) request else rebuildRequest(request, invokeUrl)

        finishDomainUrlInvoke(call)

        return chain.proceed(rebuildRequest)
    }

    private fun startDomainUrlInvoke(call: Call) {
        FTRetrofitClientV3.domainUrlInvokeListener?.onDomainInvokeStart(call)
    }

    private fun finishDomainUrlInvoke(call: Call) {
        FTRetrofitClientV3.domainUrlInvokeListener?.onDomainInvokeEnd(call)
    }

    // 读取接口Domain注解
    private fun getDomainAnnotationFromInvocation(invocation: Invocation?): Domain? {
        return invocation?.method()?.getAnnotation(Domain::class.java)
    }

    // 获取切换后的域名
    private fun getInvokeUrl(domainAnnotation: Domain?): String? {
        return if (domainAnnotation?.domainKey.isNullOrBlank().not()) {
            // todo 后续处理切换域名
            ""
        } else {
            null
        }
    }

    // 重构请求
    private fun rebuildRequest(request: Request, invokeUrl: String): Request {
        // A base URL that cannot be parsed falls back to the original request instead of throwing.
        val baseUrl = invokeUrl.toHttpUrlOrNull() ?: return request

        val origin = request.url
        val builder = origin.newBuilder()
        val apiVersionIndex = origin.encodedPathSegments.indexOf(API_VERSION)
        if (apiVersionIndex >= 0 && invokeUrl.contains(API_VERSION)) {
            builder.removePathSegment(apiVersionIndex)
        }

        // Host 替换
        val originUrl = builder.build()
        val rebuildBuilder = baseUrl.newBuilder()

        // path 替换
        originUrl.encodedPathSegments.forEach {
            rebuildBuilder.addEncodedPathSegment(it)
        }

        // query 替换
        originUrl.queryParameterNames.forEach { key ->
            rebuildBuilder.addEncodedQueryParameter(key, originUrl.queryParameter(key))
        }
        val newUrl = rebuildBuilder.build()
        return request.newBuilder().url(newUrl).build()
    }
}
