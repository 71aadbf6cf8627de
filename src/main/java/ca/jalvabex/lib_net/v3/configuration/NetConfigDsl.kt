/*
 * Declares the chainable configuration calls for the network library. Every method returns a
 * NetConfig so calls can be chained, and both createNetConfig and initLibrary take a block with
 * this interface as its receiver.
 */
package ca.jalvabex.lib_net.v3.configuration

import ca.jalvabex.lib_net.v3.extension.events.DomainUrlInvokeListener
import ca.jalvabex.lib_net.v3.extension.events.HttpRequestConfigInvokeListener
import ca.jalvabex.lib_net.v3.extension.events.LibNetEventListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The upload builder hooks are separate from the general Retrofit and OkHttpClient hooks, and
 * configDomainUrlInvokeListener is deprecated as unused.
 */
interface NetConfigDsl {

    /**
     * Set base url
     */
    fun configBaseUrl(baseUrl: String): NetConfig

    /**
     * Whether is Enable Debug
     */
    fun isDebug(debug: Boolean): NetConfig

    /**
     * 是否启用类型转换异常拦截
     */
    fun isEnableSuppress(enable: Boolean): NetConfig

    /**
     * Custom Retrofit.Builder
     */
    fun configRetrofit(block: (Retrofit.Builder) -> Unit): NetConfig

    /**
     * Custom OkHttpClient.Builder
     */
    fun configOkHttpClient(block: (OkHttpClient.Builder) -> Unit): NetConfig

    /**
     * Custom LibNetEventListener
     */
    fun configEventListener(listener: LibNetEventListener): NetConfig

    /**
     * Custom DomainUrlInvokeListener
     * @deprecated unused
     */
    @Deprecated(message = "unused")
    fun configDomainUrlInvokeListener(listener: DomainUrlInvokeListener): NetConfig

    /**
     * Custom HttpRequestConfigInvokeListener
     */
    fun configHttpRequestConfigInvokeListener(listener: HttpRequestConfigInvokeListener): NetConfig

    /**
     * Custom Retrofit.Builder for Upload
     */
    fun configUploadRetrofit(block: (Retrofit.Builder) -> Unit): NetConfig

    /**
     * Custom OkHttpClient.Builder for Upload
     */
    fun configUploadOkHttpClient(block: (OkHttpClient.Builder) -> Unit): NetConfig
}
