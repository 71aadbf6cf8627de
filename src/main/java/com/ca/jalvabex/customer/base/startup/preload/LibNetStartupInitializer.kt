/*
 * Sets up the app's networking at startup: ApplicationMemory gets the base URL and policy links,
 * FTRetrofitClientV3 is configured with a main OkHttp client, a Retrofit instance and an upload
 * client, and RemoteConfigSync gets its own OkHttp chain and an environment provider. The
 * interceptor instances held in fields are shared across these clients. In create,
 * initOkHttpConfig runs before initRemoteConfig, so ApplicationMemory has already been initialized
 * when initRemoteConfig reads isOpenRemoteConfigServer from it.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.app.Application
import android.content.Context

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.log.LoggerInterceptor
import ca.jalvabex.common.monitor.EventListenerFactory2
import ca.jalvabex.common.monitor.HttpRequestSentryInterceptor2
import ca.jalvabex.common.monitor.MetricsGsonConvertFactory
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.v3.extension.adapters.createMultiConverterFactory
import ca.jalvabex.lib_net.v3.extension.annotations.Gson

import com.ca.jalvabex.customer.WxAppIdInitiate
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultBusinessInfo
import com.ca.jalvabex.customer.app.restaurantssearch.model.deserializer.SearchResultDataDeserializer
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.logic.request.CommonParamsInterceptor
import com.ca.jalvabex.domain.logic.request.HeaderInterceptor
import com.ca.jalvabex.domain.logic.request.NetHostUrlInterceptor
import com.ca.jalvabex.domain.logic.request.SentryHttpInterceptor
import com.ca.jalvabex.domain.logic.request.TokenRefreshInterceptor
import com.ca.jalvabex.domain.orders.deserializer.OrderListDeserializer
import com.ca.jalvabex.model.order.list.OrderListRowsBean
import com.ca.jalvabex.model.vip.MemberBenefitInfoV2
import com.ca.jalvabex.model.vip.json_deserializer.MemberBenefitInfoV2Deserializer
import com.ca.jalvabex.remote_config.ContextEnvProvider
import com.ca.jalvabex.remote_config.sync.RemoteConfigSync
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LibNetStartupInitializer : BasicStartupInitializer<Boolean>() {

    /**
     * Single instances, added to the main client, the upload client and the remote-config client
     * alike.
     */
    private val commonParamsInterceptor = CommonParamsInterceptor()
    private val headerInterceptor = HeaderInterceptor()
    /**
     * Obtained through get() rather than constructed; it is added only to the main client,
     * together with sentryInterceptor.
     */
    private val httpRequestSentryInterceptor = HttpRequestSentryInterceptor2.get()
    private val sentryInterceptor = SentryHttpInterceptor()
    private val loggerInterceptor = LoggerInterceptor()

    /**
     * Returns true unconditionally, so a failure can only surface as an exception thrown from one
     * of the init calls.
     */
    override fun create(context: Context): Boolean {
        initOkHttpConfig(context)
        initRemoteConfig(context)
        return true
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    /**
     * The dependency is a fully qualified class name in a string, so renaming or moving
     * CacheLibStartupInitializer must be mirrored here by hand.
     */
    override fun dependenciesByName(): List<String> =
        listOf("com.ca.jalvabex.customer.base.startup.preload.CacheLibStartupInitializer")

    private fun initRemoteConfig(context: Context) {
        // Uses applicationContext for the Application, and debug mode is on whenever the build is
        // not the official version.
        RemoteConfigSync.init(
            context.applicationContext as Application,
            isDebug = !BuildConfigCompat.isOfficialVersion(),
            baseUrl = BuildConfigDelegate.BASE_URL_V2,
            block = ContextEnvProviderImpl()
        ) { it.apply {
            // OkHttp runs application interceptors in the order they are added, so common params
            // and headers are applied before the host interceptor and any later interceptor sees
            // the request.
            addInterceptor(commonParamsInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(NetHostUrlInterceptor.get())
            // The env-tag interceptor is optional; when the getter returns null, nothing is added.
            WxAppIdInitiate.getEnvTagFormatInterceptor()?.let { interceptor ->
                addInterceptor(interceptor)
            }
            // Non-official builds also get request logging and Chucker, which records HTTP traffic
            // for inspection on the device.
            if (!BuildConfigCompat.isOfficialVersion()) {
                addInterceptor(loggerInterceptor)

                addInterceptor(ChuckerInterceptor(FTApplication.getApp()))
            }

        } }
        //开启了远程配置
        if (ApplicationMemory.getInstance().isOpenRemoteConfigServer()) {
            // The flag is read once here, so later changes to it do not start or stop sync through
            // this method.
            RemoteConfigSync.startSync()
        } else {
            RemoteConfigSync.stopSync()
        }
    }

    private fun initOkHttpConfig(context: Context) {
        val config: ApplicationMemory = ApplicationMemory.getInstance()
        // Casts the Context directly, so create must receive the Application instance or a
        // ClassCastException is thrown.
        config.init(
            context as Application,
            BuildConfigDelegate.BASE_URL_V2,
            BuildConfigDelegate.PRIVACY_POLICY,
            BuildConfigDelegate.USER_AGREEMENT
        )

        initNetLibrary(context)
    }

    private fun initNetLibrary(context: Context) {
        FTRetrofitClientV3.initLibrary(context as Application) {
            configBaseUrl(BuildConfigDelegate.BASE_URL_V2)
            // Debug mode here follows isDebug(), while logging and Chucker follow
            // isOfficialVersion(), which is a separate flag.
            isDebug(BuildConfigCompat.isDebug())
            configOkHttpClient { it.apply {
                // Main chain order: common params, headers, host, optional env tag, token refresh,
                // the two Sentry interceptors, then logging and Chucker last, so these see the
                // fully modified request.
                addInterceptor(commonParamsInterceptor)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(NetHostUrlInterceptor.get())

                WxAppIdInitiate.getEnvTagFormatInterceptor()?.let { interceptor ->
                    addInterceptor(interceptor)
                }
                // Passed as an object reference without construction; the upload client gets this
                // same object.
                addInterceptor(TokenRefreshInterceptor)
                addInterceptor(httpRequestSentryInterceptor)
                    .addInterceptor(sentryInterceptor)
                if (!BuildConfigCompat.isOfficialVersion()) {
                    addInterceptor(loggerInterceptor)
                    addInterceptor(ChuckerInterceptor(FTApplication.getApp()))
                }
                eventListenerFactory(EventListenerFactory2())
            } }

            configRetrofit { it.apply {
                // Custom deserializers for three model types; any other type uses Gson's default
                // reflection.
                val gson = GsonBuilder()
                    .registerTypeAdapter(MemberBenefitInfoV2::class.java, MemberBenefitInfoV2Deserializer())
                    .registerTypeAdapter(OrderListRowsBean::class.java, OrderListDeserializer())
                    .registerTypeAdapter(SearchResultBusinessInfo::class.java, SearchResultDataDeserializer())
                    .create()

                // Wraps the Gson factory; whether metrics are collected is fixed by the
                // ApplicationMemory flag read at this point.
                val converterFactory = MetricsGsonConvertFactory.create(
                    GsonConverterFactory.create(gson),
                    ApplicationMemory.getInstance().isSupportConvertMetrics()
                )

                // Retrofit asks converter factories in the order they are added, so the multi
                // factory, which maps the Gson annotation to converterFactory, is tried first; the
                // plain converterFactory added next handles whatever it declines.
                addConverterFactory(createMultiConverterFactory {
                    addConvertFactory(Gson::class.java, converterFactory)
                })
                addConverterFactory(converterFactory)

                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            } }

            configUploadOkHttpClient { it.apply {
                // The upload client has no env-tag, Sentry, logging or Chucker interceptors.
                addInterceptor(commonParamsInterceptor)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(NetHostUrlInterceptor.get())
                    .addInterceptor(TokenRefreshInterceptor)
                if (!BuildConfigCompat.isOfficialVersion()) {
                }
            } }
        }
    }

    /**
     * Each method reads the current value when it is called, so the values reflect login, language
     * and country at that moment.
     */
    private inner class ContextEnvProviderImpl : ContextEnvProvider {
        override fun language(): String {
            return InternationalLanguageManager.instance
                .getCachedLanguageType(FTApplication.getApp())
        }

        override fun country(): String? {
            return ApplicationMemory.getInstance().getCountryCode()
        }

        override fun wechatId(): String {
            return ApplicationMemory.getInstance().getWechatId().toString()
        }

        override fun userId(): String {
            return UserInfoHolder.getmInstance().userId
        }

        override fun login(): Boolean {
            return UserInfoHolder.getmInstance().isLogin
        }

        override fun version(): String {
            return BuildConfigDelegate.VERSION_NAME
        }

        override fun deviceType(): String {
            // Reports "huawei" on Huawei phones and "android" on all others.
            return if (Utils.isHuaweiPhone()) {
                "huawei"
            } else {
                "android"
            }
        }

        override fun appName(): String {
            return "jalvabex"
        }
    }
}
