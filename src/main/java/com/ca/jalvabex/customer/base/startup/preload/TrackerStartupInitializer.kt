/*
 * Registers the app's event tracker at startup, configured with the tracker and Grafana endpoints,
 * a header interceptor, the channel, and two lambdas that supply user and environment fields. The
 * tracker receives the lambdas themselves, not their results, so the maps are rebuilt from current
 * state whenever the tracker calls them.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.content.Context
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.tracker.OptionsConfiguration
import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.common.cache.AdjustDeepLinkDataCacheUtil
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.utils.FChannelHelper
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.DeviceUtils
import com.ca.jalvabex.domain.logic.request.HeaderInterceptor
import okhttp3.Interceptor

class TrackerStartupInitializer : BasicStartupInitializer<Boolean>() {

    /**
     * Builds a new map on every call. It stays empty when no user is logged in; otherwise it holds
     * userId and loginType, the latter as a string.
     */
    private val userBlock: () -> Map<String, String> = {
        HashMap<String, String>().also {
            if (UserInfoHolder.getmInstance().isLogin) {
                it["userId"] = UserInfoHolder.getmInstance().userId
                it["loginType"] = "${UserInfoHolder.getmInstance().loginTypeNum}"
            }
        }
    }

    /**
     * Gathers device, locale and region fields afresh on each call, reading the application
     * singletons at that moment.
     */
    private val extraBlock: () -> Map<String, String> = {
        HashMap<String, String>().also {
            it["wechatId"] = "${ApplicationMemory.getInstance().getWechatId()}"
            it["country"] = ApplicationMemory.getInstance().getNation()
            it["girdId"] = ApplicationMemory.getInstance().getGridId()
            it["deviceType"] = if (Utils.isHuaweiPhone()) "huawei" else "android"
            it["appLanguage"] = InternationalLanguageManager.instance.getCachedLanguageType(FTApplication.getApp())
            it["deviceId"] = DeviceUtils.getUuid(FTApplication.getApp())
            // Wake fields are added only when cached deep-link data exists; with nothing cached
            // the keys are absent rather than empty.
            AdjustDeepLinkDataCacheUtil.instance.getCacheData()?.let { appData ->
                it["WakeChannelCode"] = appData.channelCode
                it["WakeData"] = appData.data
            }
            // Added last, so a channel entry whose key matches an earlier entry overwrites it.
            it.putAll(FChannelHelper.getTrackerChanelMap())
        }
    }

    override fun create(context: Context): Boolean {
        FTTracker.instance.init(context, object : OptionsConfiguration {
            override fun config(option: TrackerOption) {
                val isOfficialVersion = BuildConfigCompat.isOfficialVersion()
                with(option) {
                    serverName = BuildConfigDelegate.TRACKER_URL
                    grafanaServerName = BuildConfigDelegate.BASE_URL_V2
                    interceptors = mutableListOf<Interceptor>(HeaderInterceptor())
                    // Official builds leave debugMode as the option already had it.
                    if (!isOfficialVersion) {
                        debugMode = true
                    }
                    transportInterval = 60L
                    // Qualified with the initializer's this because inside with(option) the bare
                    // name resolves to the option's own property, which would turn this into a
                    // self-assignment.
                    this.userBlock = this@TrackerStartupInitializer.userBlock
                    this.extraBlock = this@TrackerStartupInitializer.extraBlock
                    channel = BuildConfigDelegate.CHANNEL
                }
            }
        })
        return true
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false
}
