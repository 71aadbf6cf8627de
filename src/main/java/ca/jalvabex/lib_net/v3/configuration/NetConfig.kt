/*
 * Holds the network library's settings as collected through the NetConfigDsl calls. Each method
 * stores its argument in the matching mutable property and returns the same instance, so calls
 * chain in any order and a later call overwrites an earlier one. Builder blocks and listeners are
 * only stored here; nothing in this class runs them.
 */
package ca.jalvabex.lib_net.v3.configuration

import ca.jalvabex.lib_net.v3.extension.events.DomainUrlInvokeListener
import ca.jalvabex.lib_net.v3.extension.events.HttpRequestConfigInvokeListener
import ca.jalvabex.lib_net.v3.extension.events.LibNetEventListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetConfig : NetConfigDsl {
    /**
     * Stays null unless configBaseUrl is called.
     */
    var baseUrl: String? = null
    var isDebug: Boolean = false
    /**
     * Defaults to true, so suppression stays on unless it is turned off explicitly, while isDebug
     * defaults to false.
     */
    var isEnableSuppress = true
    /**
     * Each setter replaces the previous block instead of combining them; after two configRetrofit
     * calls, only the second block is kept.
     */
    var retrofitBuilderBlock: ((Retrofit.Builder) -> Unit)? = null
    var okHttpClientBuilderBlock: ((OkHttpClient.Builder) -> Unit)? = null
    var eventListener: LibNetEventListener? = null
    var domainUrlInvokeListener: DomainUrlInvokeListener? = null
    var httpRequestConfigInvokeListener: HttpRequestConfigInvokeListener? = null

    // 上传文件配置
    var uploadRetrofitBuilderBlock: ((Retrofit.Builder) -> Unit)? = null
    /**
     * Kept apart from the general builder blocks so upload clients can be customized separately.
     */
    var uploadOkHttpClientBuilderBlock: ((OkHttpClient.Builder) -> Unit)? = null

    /**
     * Returns this rather than a copy, so the whole chain mutates one shared object.
     */
    override fun configBaseUrl(baseUrl: String): NetConfig {
        this.baseUrl = baseUrl
        return this
    }

    override fun isDebug(debug: Boolean): NetConfig {
        this.isDebug = debug
        return this
    }

    override fun isEnableSuppress(enable: Boolean): NetConfig {
        this.isEnableSuppress = enable
        return this
    }

    override fun configRetrofit(block: (Retrofit.Builder) -> Unit): NetConfig {
        retrofitBuilderBlock = block
        return this
    }

    override fun configOkHttpClient(block: (OkHttpClient.Builder) -> Unit): NetConfig {
        okHttpClientBuilderBlock = block
        return this
    }

    override fun configEventListener(listener: LibNetEventListener): NetConfig {
        this.eventListener = listener
        return this
    }

    override fun configDomainUrlInvokeListener(listener: DomainUrlInvokeListener): NetConfig {
        this.domainUrlInvokeListener = listener
        return this
    }

    override fun configHttpRequestConfigInvokeListener(listener: HttpRequestConfigInvokeListener): NetConfig {
        this.httpRequestConfigInvokeListener = listener
        return this
    }

    override fun configUploadRetrofit(block: (Retrofit.Builder) -> Unit): NetConfig {
        uploadRetrofitBuilderBlock = block
        return this
    }

    override fun configUploadOkHttpClient(block: (OkHttpClient.Builder) -> Unit): NetConfig {
        uploadOkHttpClientBuilderBlock = block
        return this
    }
}
