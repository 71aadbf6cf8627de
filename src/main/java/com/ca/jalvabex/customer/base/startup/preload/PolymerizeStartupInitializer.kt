/*
 * Initializes a broad set of libraries in one startup step: logging, time-zone data, maps,
 * sharing, Glide, the database executor, UDesk, login, the activity stack, location,
 * refresh-layout defaults, the Flutter bridge and engine group, icon fonts and a payment manager.
 * Several calls cast the Context to Application, so create must receive the Application instance.
 * The login library is initialized before the token-refresh and login observers are registered
 * with their subscriptions. The two observer fields are the instances that create registers.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat

import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTIdTokenRefreshCallback
import ca.jalvabex.android.login.obsever.FTLoginIdTokenRefreshSubscription
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.hybrid.flutter.JalvabexUniApiManagerImpl
import ca.jalvabex.common.ui.iconfont.IconFontModule
import ca.jalvabex.common.utils.ThreadUtils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.WxAppIdInitiate
import com.ca.jalvabex.customer.app.mainv2.presenter.AppLoginObserverImpl
import com.ca.jalvabex.customer.app.mainv2.presenter.TokenRefreshObserverImpl
import com.ca.jalvabex.customer.app.udesk.listener.UDeskCustomMethodsProvider
import com.ca.jalvabex.customer.app.udesk.listener.UDeskDataProviderV2
import com.ca.jalvabex.customer.app.udesk.listener.UDeskGioCallBack
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.snpalii.ObdefenPayManager
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.common.widgets.iconify.Iconify
import com.jalvabex.ca.map.MapBoxPlatform
import com.jalvabex.ca.refresh_layout.utils.createDefaultHeaderAndFooter
import com.jalvabex.ca.share.Configuration
import com.jalvabex.ca.share.DialogConfig
import com.jalvabex.ca.share.FTSharePlatform
import com.jakewharton.threetenabp.AndroidThreeTen

/**
 * 聚合库的相关初始化逻辑
 */
class PolymerizeStartupInitializer : BasicStartupInitializer<Boolean>() {

    /**
     * Created once per initializer instance; create registers them, and no unregister appears
     * here.
     */
    private val mTokenRefreshObserverImpl: FTIdTokenRefreshCallback = TokenRefreshObserverImpl()
    private val mAppLoginObserverImpl: LoginObserver = AppLoginObserverImpl()

    override fun create(context: Context): Boolean {
        FtLogger.init(WxAppIdInitiate.isOpenLog())
        // Loads ThreeTenABP time-zone data, which must happen before any code uses the backported
        // date-time zone classes.
        AndroidThreeTen.init(context)
        MapBoxPlatform.init(context as Application)
        initSharePlatform(context)
        GlideLoaderCompat.initGlide(
            context,
            BuildConfigDelegate.isBetaEnvironment(),
            false,
            BuildConfigDelegate.DEBUG
        )
        // The WebP thumbnail flag is read from ApplicationMemory once, at this point, so later
        // changes do not reach Glide through this line.
        GlideLoaderCompat.isSupportWebpThumbnail = ApplicationMemory.getInstance().isOpenWebP()
        // Hands the database's query executor to ThreadUtils, so work sent through setDbExecutor
        // runs on that same executor.
        ThreadUtils.setDbExecutor(AppDatabase.getInstance(context).queryExecutor)

        initUDesk()
        // Login initialization precedes the observer registrations below.
        initLoginLib()
        FTLoginIdTokenRefreshSubscription.getInstance().registerRefreshTokenObserver(mTokenRefreshObserverImpl)
        LoginSubscription.getInstance().registerLoginObserver(mAppLoginObserverImpl)

        // Uses FTApplication.getApp() rather than the passed context to register activity
        // lifecycle callbacks.
        ActivityStackManager.getInstance()
            .initAndRegisterActivityLifeCallBack(FTApplication.getApp() as Application)

        // The location client is in debug mode on every build that is not the official version.
        LocationClientCompat.instance.initLocationClient(context) {
            setDebug(!BuildConfigCompat.isOfficialVersion())
        }

        createDefaultHeaderAndFooter()

        JalvabexUniApiManagerImpl().register()

        // Per its name, the engine group is created only when needed, so repeated startup calls
        // rely on that check.
        FTFlutterUtil.initEngineGroupIfNeed(context)
        initIconFonts()
        ObdefenPayManager.init(BuildConfigDelegate.DEBUG)
        return true
    }
    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String> =
        listOf("com.ca.jalvabex.customer.base.startup.preload.CacheLibStartupInitializer")

    private fun initIconFonts() {
        Iconify.with(IconFontModule.get())
    }

    /**
     * Dialog title and item colors are resolved from resources with this context, and the share
     * platform is set up with the WeChat share key and a null third argument.
     */
    private fun initSharePlatform(context: Context) {
        val configuration = Configuration.Builder().run {
            isDebug = !BuildConfigCompat.isOfficialVersion()
            wxAppId = BuildConfigDelegate.WX_SHARE_APP_KEY
            dialogConfig =
                DialogConfig.Builder().apply {
                    titleColorInt =
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_666666
                        )
                    itemTitleTextColorInt =
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_333333
                        )
                    }.build()
            build()
        }
        FTSharePlatform.init(context as Application, configuration, null)
    }

    /**
     * 初始化udesk
     */
    private fun initUDesk() {
        // Passes new provider and callback instances on each call, along with the IS_DEBUG flag.
        UDeskManager.getInstance().initUDeskLibrary(
            FTApplication.getApp() as Application,
            BuildConfigDelegate.IS_DEBUG,
            UDeskDataProviderV2(),
            UDeskCustomMethodsProvider(),
            UDeskGioCallBack()
        )
    }

    private fun initLoginLib() {
        FTLoginUnifyManager.getInstance().init()
    }
}
