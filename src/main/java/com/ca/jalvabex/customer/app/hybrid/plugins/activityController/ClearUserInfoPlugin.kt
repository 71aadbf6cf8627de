/*
 * Handles the hybrid "clearUserInfo" call from a page by logging the user out and opening the main
 * screen on its first tab. The steps run in order: logout, navigation using the plugin's activity,
 * then a success result to the caller's callback handle. The call's params and extras are not
 * read, so every invocation behaves the same.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.activityController

import android.os.Bundle

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.router.JustRouter

import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 清除用户信息：退出登录并回到首页
 */
@Plugin(methods = ["clearUserInfo"])
class ClearUserInfoPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any>,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Logout runs before navigation, so the main screen opens in the logged-out state.
        LoginSubscription.getInstance().loginOut()
        val bundle = Bundle()
        // Tab position 0 selects the first tab on the main screen.
        bundle.putParcelable("KEY_MAIN_INTENT_DATA", MainIntentBean.tabBarSelectedPosition(0))
        JustRouter.getInstance().withBundle(bundle).path("/app/skip/main_v2").navigation(activity)
        // Success is reported without waiting for the navigation to finish.
        callback?.callback(handleCallback, HBResultEntity.success())

    }
}
