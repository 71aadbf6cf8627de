/*
 * Applies per-method timeouts declared with HttpRequestConfig, reading the annotation from the
 * Retrofit Invocation tag. Each positive timeout replaces the matching one on the interceptor
 * chain, for this call only. The listener on FTRetrofitClientV3 is notified before and after the
 * chain is configured, and both callbacks run before the request proceeds.
 */
package ca.jalvabex.lib_net.v3.extension.interceptors

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.v3.extension.annotations.HttpRequestConfig

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Invocation

class HttpRequestConfigInvokeInterceptor private constructor(
) : Interceptor {

    companion object {
        @JvmName("create")
        fun create() = HttpRequestConfigInvokeInterceptor()
    }

    /**
     * Must be installed as an application interceptor, because OkHttp rejects timeout changes made
     * from a network interceptor.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val request = chain.request()

        // interceptor start
        startHttpRequestConfigInvoke(call)
        // 获取请求中原生Invocation
        val invocation = request.tag(Invocation::class.java)
        // 应用注解配置的连接、读取、写入超时时间
        val configChain = applyHttpChain(chain, getHttpConfigAnnotationFromInvocation(invocation))
        // interceptor end
        finishHttpRequestConfigInvoke(call)

        // Proceeding on the reconfigured chain rather than on the original one is what makes the
        // timeouts take effect downstream.
        return configChain.proceed(request)
    }

    // 读取接口注解
    private fun getHttpConfigAnnotationFromInvocation(invocation: Invocation?): HttpRequestConfig? {
        return invocation?.method()?.getAnnotation(HttpRequestConfig::class.java)
    }

    // 设置接口请求超时的时间
    private fun applyHttpChain(chain: Interceptor.Chain, httpRequestConfig: HttpRequestConfig?): Interceptor.Chain {
        var configChain = chain
        httpRequestConfig?.let { config ->
            if (config.connectTimeOut > 0) {
                configChain = configChain.withConnectTimeout(config.connectTimeOut, config.connectTimeUnit)
            }
            if (config.readTimeOut > 0) {
                configChain = configChain.withReadTimeout(config.readTimeOut, config.readTimeUnit)
            }
            if (config.writeTimeOut > 0) {
                configChain = configChain.withWriteTimeout(config.writeTimeOut, config.writeTimeUnit)
            }
        }
        return configChain
    }

    private fun startHttpRequestConfigInvoke(call: Call) {
        FTRetrofitClientV3.httpRequestConfigInvokeListener?.onHttpRequestConfigInvokeStart(call)
    }

    private fun finishHttpRequestConfigInvoke(call: Call) {
        FTRetrofitClientV3.httpRequestConfigInvokeListener?.onHttpRequestConfigInvokeEnd(call)
    }
}
