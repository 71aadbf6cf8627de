/*
 * Redirects any request whose service method carries a Mock annotation to that annotation's url,
 * keeping the method, headers and body. Requests without the annotation, or with an empty url,
 * pass through unchanged.
 */
package ca.jalvabex.lib_net.v3.extension.interceptors

import ca.jalvabex.lib_net.v3.extension.annotations.Mock

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import retrofit2.Invocation

/**
 * 本地mock数据
 */
class MockUrlInvokeInterceptor private constructor() : Interceptor {
    companion object {
        @JvmName("create")
        fun create() = MockUrlInvokeInterceptor()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 获取请求中原生Invocation
        val invocation = request.tag(Invocation::class.java)
        // The method annotation can be reached only because Retrofit tags each request with the
        // Invocation it came from.
        val mockAnnotation = getMockAnnotationFromInvocation(invocation)
        // 获取注解配置的url
        val mockUrl = getMockUrlFromAnnotation(mockAnnotation)
        val rebuildRequest = rebuildRequest(request, mockUrl)
        return chain.proceed(rebuildRequest)
    }

    // 读取接口注解
    private fun getMockAnnotationFromInvocation(invocation: Invocation?): Mock? {
        return invocation?.method()?.getAnnotation(Mock::class.java)
    }

    // 获取mock数据地址
    private fun getMockUrlFromAnnotation(mock: Mock?): String? {
        return mock?.url
    }

    // 重构请求
    private fun rebuildRequest(request: Request, mockUrl: String?): Request {
        return if (mockUrl.isNullOrEmpty()) {
            request
        } else {
            // OkHttp's url(String) throws IllegalArgumentException if the mock url is not a valid
            // http, https, ws or wss address.
            request.newBuilder().url(mockUrl).build()
        }
    }
}
