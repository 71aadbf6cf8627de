/*
 * Decides which app features to hide or show from three inputs: the build channel read through
 * BuildConfigDelegate, whether ApplicationMemory reports the device as in China, and the audit
 * section of the hot config. The central check, isCurrentVersionOpenAuditConfig, turns the audit
 * switch on only when the configured version equals the running VERSION_NAME and the configured
 * channel value contains the running CHANNEL. The map, message-list, local-life and splash checks
 * add their own channel conditions on top of that switch. Internal overloads take version and
 * channel as arguments so tests can supply them, and one splash flag is persisted in the
 * AUDIT_SWITCH_CACHE preferences.
 */
package com.ca.jalvabex.datastore

import androidx.annotation.VisibleForTesting
import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.HotConfigBean
import com.ca.jalvabex.model.common.BuildChannel

class AuditSwitchManager {

    /**
     * Created on first use, so the preference cache is only opened when the splash flag is read or
     * written.
     */
    private val mCacheProxy: ICacheProxy by lazy {
        // 保存普通数据的缓存
        CacheManager.getPreferenceCacheProxy(AUDIT_SWITCH_CACHE)
    }

    companion object {
        const val AUDIT_SWITCH_CACHE = "AUDIT_SWITCH_CACHE"
        /**
         * Key under which the splash address-page boolean is stored inside the AUDIT_SWITCH_CACHE
         * preferences.
         */
        const val SPLASH_EVERY_TIME_SHOW_CHOICE_ADDRESS_CACHE =
            "SPLASH_EVERY_TIME_SHOW_CHOICE_ADDRESS_CACHE"

        /**
         * Built once, under a lock, on first access.
         */
        val instance: AuditSwitchManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AuditSwitchManager()
        }
    }

    /**
     * The hot config plays no part here, unlike isHideMessageList, which also needs the audit
     * switch.
     */
    fun isHiddenMerchantSettlement(): Boolean {
        //华为渠道且在中国，入驻商家的模块全部隐藏掉
        val isHuawei = BuildConfigDelegate.CHANNEL == BuildChannel.HUAWEI.channel
        val inChina = ApplicationMemory.getInstance().inChina()
        return isHuawei && inChina
    }


    fun isShowMapLogo(): Boolean {
        //是否显示地图logo，仅OPPO渠道显示
        return BuildConfigDelegate.CHANNEL == BuildChannel.OPPO.channel
    }

    /**
     * Decided by the build channel alone; neither the hot config nor the stored splash flag is
     * consulted.
     */
    fun isShowChoiceAddressPage(): Boolean {
        val channel = BuildConfigDelegate.CHANNEL
        //华为，小米，VIVO，OPPO渠道显示选择地址页面
        return channel == BuildChannel.HUAWEI.channel ||
                channel == BuildChannel.XIAOMI.channel ||
                channel == BuildChannel.VIVO.channel ||
                channel == BuildChannel.OPPO.channel
    }

    /**
     * Reads the running version and channel from BuildConfigDelegate, so its hook must already be
     * set.
     */
    fun isCurrentVersionOpenAuditConfig(auditConfigBean: HotConfigBean.AuditConfigBean?): Boolean {
        return isCurrentVersionOpenAuditConfig(
            auditConfigBean,
            BuildConfigDelegate.VERSION_NAME,
            BuildConfigDelegate.CHANNEL
        )
    }

    /**
     * All four strings must be non-empty, the version must match exactly, and the configured
     * channel value must contain the running channel. Example: config version V with channels
     * holding C, running V on C gives true; running any other version on C gives false; a null
     * config gives false.
     */
    @VisibleForTesting
    internal fun isCurrentVersionOpenAuditConfig(
        auditConfigBean: HotConfigBean.AuditConfigBean?,
        currentVersion: String?,
        currentChannel: String?,
    ): Boolean {
        val androidReviewHiddenFunctionAppVersion =
            auditConfigBean?.androidReviewHiddenFunctionAppVersion
        val androidReviewHiddenFunctionAppChannel =
            auditConfigBean?.androidReviewHiddenFunctionAppChannel
        //要求版本号,release版本号,渠道号都不能为空
        if (!androidReviewHiddenFunctionAppVersion.isNullOrEmpty()
            && !androidReviewHiddenFunctionAppChannel.isNullOrEmpty()
            && !currentVersion.isNullOrEmpty()
            && !currentChannel.isNullOrEmpty()
        ) {
            //当前版本号=热更新配置的版本号
            if (currentVersion == androidReviewHiddenFunctionAppVersion) {
                //当前的渠道号是否在热更新配置的渠道号中
                if (androidReviewHiddenFunctionAppChannel.contains(currentChannel)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 启动页每次都显示选择地址的页面
     */
    fun isSplashEveryTimeShowChoiceAddressPage(hotConfigData: HotConfigBean?): Boolean {
        // A null hot config passes a null audit config down, which yields false.
        return isSplashEveryTimeShowChoiceAddressPage(
            auditConfigBean = hotConfigData?.auditConfig,
            currentVersion = BuildConfigDelegate.VERSION_NAME,
            currentChannel = BuildConfigDelegate.CHANNEL
        )
    }

    /**
     * Two gates apply in order: the running channel must appear in
     * splashEveryTimeShowChoiceAddressList (a null list counts as empty), then the general audit
     * check must pass. A listed channel with a mismatched version still gives false.
     */
    @VisibleForTesting
    internal fun isSplashEveryTimeShowChoiceAddressPage(
        auditConfigBean: HotConfigBean.AuditConfigBean?,
        currentVersion: String?,
        currentChannel: String?,
    ): Boolean {
        //渠道号是否存在,并且渠道号是否在审核渠道中
        if (!currentChannel.isNullOrEmpty() &&
            (auditConfigBean?.splashEveryTimeShowChoiceAddressList
                ?: emptyList<String>()).contains(currentChannel)
        ) {
            return isCurrentVersionOpenAuditConfig(
                auditConfigBean,
                currentVersion,
                currentChannel
            )
        }
        return false
    }

    fun isHiddenMapView(): Boolean {
        val hotConfigData = ApplicationMemory.getInstance().getHotConfigData()
        // Without hot config data or an audit section, this falls through to false.
        hotConfigData?.auditConfig?.let { auditConfig ->
            if (isCurrentVersionOpenAuditConfig(auditConfig)) {
                //地图隐藏的渠道号，需要结合配置开关和渠道号
                val hiddenMapList = auditConfig.hiddenMapList
                // An empty list, or a list holding only nulls, gives false even when the audit
                // switch is on.
                return !hiddenMapList.isNullOrEmpty()
                        && hiddenMapList.filterNotNull().isNotEmpty()
                        && hiddenMapList.contains(BuildConfigDelegate.CHANNEL)
            }
        }
        return false
    }

    fun setSplashEveryTimeShowChoiceAddress(value: Boolean) {
        // Persisted, so the value survives restarts until it is overwritten.
        mCacheProxy.putBoolean(SPLASH_EVERY_TIME_SHOW_CHOICE_ADDRESS_CACHE, value)
    }

    /**
     * Returns false when nothing has been stored yet.
     */
    fun isSplashEveryTimeShowChoiceAddress(): Boolean {
        //默认不显示选择地址页面
        return mCacheProxy.getBoolean(SPLASH_EVERY_TIME_SHOW_CHOICE_ADDRESS_CACHE, false)
    }

    fun isHideMessageList(): Boolean {
        //华为渠道，系统通知和消息模块隐藏掉
        val isHuawei = BuildConfigDelegate.CHANNEL == BuildChannel.HUAWEI.channel
        val inChina = ApplicationMemory.getInstance().inChina()
        // A missing hot config or audit section counts as switch off.
        val auditIsHidden =
            ApplicationMemory.getInstance().getHotConfigData()?.auditConfig?.let { auditConfig ->
                return@let isCurrentVersionOpenAuditConfig(auditConfig)
            } ?: false

        // All three must hold: Huawei channel, in China, and the audit switch on.
        if (isHuawei && inChina && auditIsHidden) {
            return true
        }
        return false
    }

    fun isHideLocalLifeEntrance(): Boolean {
        //小米，华为，OPPO，VIVO，应用宝渠道,屏蔽本地生活服务
        val channel = BuildConfigDelegate.CHANNEL
        // True for exactly the five listed channels.
        val channelHide = channel == BuildChannel.HUAWEI.channel ||
                channel == BuildChannel.XIAOMI.channel ||
                channel == BuildChannel.OPPO.channel ||
                channel == BuildChannel.VIVO.channel ||
                channel == BuildChannel.YINGYONGBAO.channel

        //热更新配置,屏蔽本地生活
        val hotConfigHide =
            ApplicationMemory.getInstance().getHotConfigData()?.auditConfig?.let { auditConfig ->
                return@let isCurrentVersionOpenAuditConfig(auditConfig)
            } ?: false

        // Both are required, so a listed channel with the switch off keeps the entrance, and so
        // does the switch on for any other channel.
        return channelHide && hotConfigHide
    }
}
