/*
 * Supplies the UDesk web session with its setup: the bridge plugins keyed by name, the common URL
 * query parameters describing the current user and app, the host URL, and whether the back button
 * is honoured. Every value is read from shared singletons or remote config at call time, so each
 * call to getUrlQueryParams reflects the login and VIP state of that moment. Nothing is cached
 * between calls.
 */
package com.ca.jalvabex.customer.app.udesk.listener

import android.webkit.WebSettings

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.push.PushManager
import ca.jalvabex.android.udesk.core.IBridgePlugin
import ca.jalvabex.android.udesk.listener.IDataProvider
import ca.jalvabex.android.udesk.model.UDeskChannelEnum
import ca.jalvabex.android.udesk.model.UDeskCommonParams
import ca.jalvabex.android.udesk.model.buildCommonParams
import ca.jalvabex.android.udesk.model.UDeskUserEnum
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.app.udesk.BridgePluginNames
import com.ca.jalvabex.customer.app.udesk.plugins.ApplyAfterSalesBridgePlugin
import com.ca.jalvabex.customer.app.udesk.plugins.CancelOrderBridgePlugin
import com.ca.jalvabex.customer.app.udesk.plugins.ContactDelivererBridgePlugin
import com.ca.jalvabex.customer.app.udesk.plugins.ContactMerchantBridgePlugin
import com.ca.jalvabex.customer.app.udesk.plugins.OrderUrgeBridgePlugin
import com.ca.jalvabex.customer.app.udesk.plugins.SkipOrderDetailBridgePlugin
import com.ca.jalvabex.customer.app.udesk.plugins.SkipVipCenterBridgePlugin
import com.ca.jalvabex.customer.app.udesk.plugins.SkipVipManagerBridgePlugin
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.datastore.user.UserAccountVipCacheUtil
import com.ca.jalvabex.remote_config.sync.RemoteConfigSync

class UDeskDataProviderV2 : IDataProvider {

    override fun backPressedEnable(): Boolean = isBackPressedEnabledByConfig()

    override fun supportPlugins(): MutableMap<String, IBridgePlugin> {
        // New plugin instances are built on every call, so maps returned by separate calls share
        // no plugin objects; the keys are the string values from BridgePluginNames.
        return mutableMapOf(
            BridgePluginNames.CONTACT_MERCHANT.value to ContactMerchantBridgePlugin(),
            BridgePluginNames.SKIP_VIP_MANAGER.value to SkipVipManagerBridgePlugin(),
            BridgePluginNames.SKIP_VIP_CENTER.value to SkipVipCenterBridgePlugin(),
            BridgePluginNames.APPLY_AFTER_SALES.value to ApplyAfterSalesBridgePlugin(),
            BridgePluginNames.SKIP_ORDER_DETAIL.value to SkipOrderDetailBridgePlugin(),
            BridgePluginNames.CANCEL_ORDER.value to CancelOrderBridgePlugin(),
            BridgePluginNames.CONTACT_DELIVERER.value to ContactDelivererBridgePlugin(),
            BridgePluginNames.ORDER_URGE.value to OrderUrgeBridgePlugin(),
        )
    }

    override fun createUserAgent(settings: WebSettings?): String? = null

    override fun getUrlQueryParams(): UDeskCommonParams =
        buildCommonParams {
            registrationID = PushManager.instance.getJPushRegistrationId()
            // 登陆状态，visitor代表访客，user代表真实用户
            customer = if (UserInfoHolder.getmInstance().isLogin) UDeskUserEnum.USER else UDeskUserEnum.VISITOR
            // 渠道：2C端
            channel = UDeskChannelEnum.CUSTOMER
            // 是否是vip用户：0：不是vip，1：是vip
            vip = if (UserAccountVipCacheUtil.instance.getUserAccountInfoData()?.isVipUser() == true) "1" else "0"
            // 语言
            lang = InternationalLanguageManager.instance.getCachedLanguageType(FTApplication.getApp())
            // 微信账号
            wechat = ApplicationMemory.getInstance().getWechatId().toString()
            // 国家
            country = ApplicationMemory.getInstance().getNation()
            // 用户uid
            userId = UserInfoHolder.getmInstance().userId.let {
                // Null, empty and blank user ids are all turned into null here, so the elvis below
                // swaps in a visitor id.
                if (!it.isNotNullOrEmptyOrBlank()) {
                    null
                } else it
            } ?: buildString {
                // The guest id is visitor_ followed by System.currentTimeMillis(), so calls made
                // in different milliseconds give a guest different ids rather than a stable one.
                append("visitor_${System.currentTimeMillis()}")
            }
            // 版本号
            version = BuildConfigDelegate.VERSION_NAME
            // With no user info bean the nickname is an empty string; otherwise a blank nickname
            // for uid 42 becomes 未知用户(42), and for a VIP user that turns into VIP_未知用户(42).
            nickName = UserInfoHolder.getmInstance().userInfoBean?.let { userInfo ->
                var userName: String? = userInfo.nickname.let { if (it.isNotNullOrEmptyOrBlank()) it else null }
                if (userName == null) {
                    userName = "未知用户(${userInfo.userId})"
                }
                val userAccountInfo = UserAccountVipCacheUtil.instance.getUserAccountInfoData()
                // The VIP state is read again here rather than reusing the vip value set above, so
                // both come from the same cache call pattern.
                if (userAccountInfo?.isVipUser() == true) {
                    userName = "VIP_$userName"
                }
                userName
            } ?: ""
        }

    /**
     * An absent host URL is returned as an empty string rather than null.
     */
    override fun getUDeskWebUrl(): String = ApplicationMemory.getInstance().getUDeskHostUrl() ?: ""

    /**
     * Back press is enabled unless the remote config property is exactly the string "0"; any other
     * result keeps it enabled.
     */
    fun isBackPressedEnabledByConfig() =
        RemoteConfigSync.getStringProperty("udeskBackPressedConfig") != "0"
}
