/*
 * Holds one process-wide Retrofit setup: initLibrary builds the main OkHttp client and Retrofit
 * from a NetConfig DSL, plus a separate upload Retrofit with its own client. Services are created
 * through a lazily built adapter factory against the main Retrofit, and the request helpers hand
 * RxJava observables or suspend blocks to PublishHttpExecutor. The Retrofit instances are
 * lateinit, so initLibrary must run first; reading them earlier throws
 * UninitializedPropertyAccessException.
 */
package ca.jalvabex.lib_net

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.v3.RetrofitNetApi
import ca.jalvabex.lib_net.v3.configuration.NetConfig
import ca.jalvabex.lib_net.v3.configuration.NetConfigDsl
import ca.jalvabex.lib_net.v3.configuration.createNetConfig
import ca.jalvabex.lib_net.v3.executor.PublishHttpExecutor
import ca.jalvabex.lib_net.v3.extension.events.DomainUrlInvokeListener
import ca.jalvabex.lib_net.v3.extension.events.HttpRequestConfigInvokeListener
import ca.jalvabex.lib_net.v3.extension.interceptors.HttpRequestConfigInvokeInterceptor
import ca.jalvabex.lib_net.v3.extension.interceptors.MockUrlInvokeInterceptor
import ca.jalvabex.lib_net.v3.services.RetrofitServiceAdapter
import ca.jalvabex.lib_net.v3.services.RetrofitServiceAdapterFactory
import ca.jalvabex.lib_net.v3.urls.RetrofitUrlsManager
import ca.jalvabex.lib_net.v3.urls.UrlManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FTRetrofitClientV3 : RetrofitNetApi {
    private lateinit var context: Application
    private lateinit var retrofit: Retrofit
    /**
     * Starts with only the request-config interceptor; initLibrary derives its replacement from
     * this client, so that interceptor stays first in the chain.
     */
    override var okHttpClient: OkHttpClient = with(OkHttpClient.Builder()) {
        addInterceptor(HttpRequestConfigInvokeInterceptor.create())
        build()
    }
        private set

    private lateinit var uploadRetrofit: Retrofit
    private var isDebug: Boolean = false
    var domainUrlInvokeListener: DomainUrlInvokeListener? = null
    var httpRequestConfigInvokeListener: HttpRequestConfigInvokeListener? = null

    private val urlManager: UrlManager = RetrofitUrlsManager()
    private val serviceFactory: RetrofitServiceAdapter.Factory by lazy { RetrofitServiceAdapterFactory() }

    // 初始化配置
    override fun initLibrary(context: Application, block: NetConfigDsl.() -> Unit) {
        this.context = context
        val config = createNetConfig(block)
        // Rejects a null or empty base URL with a NullPointerException before any client is built;
        // Retrofit.Builder.baseUrl still rejects URLs it cannot parse.
        if (config.baseUrl == null || config.baseUrl!!.isEmpty()) {
            throw NullPointerException("baseUrl is null or empty")
        }
        this.isDebug = config.isDebug
        this.domainUrlInvokeListener = config.domainUrlInvokeListener
        this.httpRequestConfigInvokeListener = config.httpRequestConfigInvokeListener

        // Order matters: the config block adds its interceptors after the request-config one, and
        // in debug the mock interceptor is added last, after the block's interceptors.
        val okHttpBuilder = okHttpClient.newBuilder()
        config.okHttpClientBuilderBlock?.invoke(okHttpBuilder)
        if (isDebug) {
            okHttpBuilder.addInterceptor(MockUrlInvokeInterceptor.create())
        }

        config.eventListener?.let { okHttpBuilder.eventListener(it) }
        okHttpClient = okHttpBuilder.build()

        val retrofitBuilder =
            Retrofit.Builder().baseUrl(config.baseUrl ?: "").client(okHttpClient)

        config.retrofitBuilderBlock?.invoke(retrofitBuilder)
        // Converter and call adapter factories for the main Retrofit come only from
        // retrofitBuilderBlock.
        retrofit = retrofitBuilder.build()

        initUploadRetrofit(config)

    }

    // 单独对上传配置
    private fun initUploadRetrofit(netConfig: NetConfig) {
        // Built from a fresh OkHttpClient.Builder, so the upload client shares none of the main
        // client's interceptors or event listener.
        val builder = Retrofit.Builder()
        // 设置baseUrl
        builder.baseUrl(netConfig.baseUrl ?: "")
        // 上传专用okhttp
        val uploadOkHttpClient = with(OkHttpClient.Builder()) {
            // Default 20-second timeouts are set before uploadOkHttpClientBuilderBlock runs, so
            // the block can override them.
            this.connectTimeout(20000L, TimeUnit.MILLISECONDS)
            this.readTimeout(20000L, TimeUnit.MILLISECONDS)
            this.writeTimeout(20000L, TimeUnit.MILLISECONDS)

            netConfig.uploadOkHttpClientBuilderBlock?.invoke(this)

            build()
        }

        // The RxJava2 adapter and Gson converter are added before the block's factories, and
        // Retrofit consults factories in the order they were added.
        val retrofitBuilder = builder.client(uploadOkHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//配置Rxjava
            .addConverterFactory(GsonConverterFactory.create())
        // 创建Retrofit
        netConfig.uploadRetrofitBuilderBlock?.invoke(retrofitBuilder)

        uploadRetrofit = retrofitBuilder.build()
    }

    /**
     * Uses the public serviceAdapterFactory and retrofitClient because a public inline function
     * cannot reach private members; it yields the same result as getService(clazz).
     */
    inline fun <reified T> getService(): T {
        return serviceAdapterFactory.create(retrofitClient, T::class.java)
    }

    override fun <T> getService(clazz: Class<T>): T {
        return serviceFactory.create(retrofit, clazz)
    }

    override val serviceAdapterFactory: RetrofitServiceAdapter.Factory
        get() = serviceFactory

    override val retrofitClient: Retrofit
        get() = retrofit

    fun getUploadRetrofitClient(): Retrofit {
        return uploadRetrofit
    }

    val applicationContext: Context
        get() = context


    override fun addUrlDomain(domainKey: String, url: String) {
    }

    override fun getUrlDomain(domainKey: String): String {
        // Returns the main base URL for every domainKey.
        return retrofit.baseUrl().toUrl().toString()
    }

    // 泛型执行网络请求
    override fun <D, E : ExtraData, R : BaseResponse2<D, E>> doHttpRequest(
        lifecycleOwner: LifecycleOwner?,
        requestObservable: Observable<R>,
        subscribeScheduler: Scheduler?,
        observerScheduler: Scheduler?,
        callback: DataResultObserver<R>?
    ) : Disposable {
        // Passes the arguments through, reordered so the schedulers come before the observable.
        return PublishHttpExecutor.exec(
            lifecycleOwner,
            subscribeScheduler,
            observerScheduler,
            requestObservable,
            callback
        )
    }

    override fun <D, E : ExtraData, R : BaseResponse2<D, E>> startHttpRequest(
        lifecycleOwner: LifecycleOwner?,
        requestObservable: Observable<R>,
        subscribeScheduler: Scheduler?,
        observerScheduler: Scheduler?,
        callback: DataResultObserver<R>?
    ) : Disposable{
        // Takes the same arguments as doHttpRequest but routes them to PublishHttpExecutor.exec2.
        return PublishHttpExecutor.exec2(
            lifecycleOwner,
            subscribeScheduler,
            observerScheduler,
            requestObservable,
            callback
        )
    }

    override suspend fun <D, E : ExtraData> startHttpRequest(block: suspend () -> BaseResponse2<D, E>): BaseResponse2<D, E> {
       return PublishHttpExecutor.startHttpRequest(block);
    }


}
