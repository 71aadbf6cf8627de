/*
 * Serves both getLoginUserInfo and getUserServiceInfo with the same logic. When a user is logged
 * in, the whole userInfoBean from UserInfoHolder is returned as the success payload. Otherwise the
 * payload is a one-key map named after the invoked method. The payload's shape therefore depends
 * on login state.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.user

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.utils.UserInfoHolder

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 获取登录用户信息
 */
@Plugin(methods = ["getLoginUserInfo", "getUserServiceInfo"])
class LoginUserInfoPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The key is the invoked method name. A logged-out call to getUserServiceInfo yields
        // {"getUserServiceInfo": ""}.
        if (!UserInfoHolder.getmInstance().isLogin) {
            callback?.callback(
                handleCallback,
                HBResultEntity.success(
                    mapOf(method to "")
                )
            )
        } else {
            // Both method names receive the same bean object, so they return identical data.
            callback?.callback(
                handleCallback,
                HBResultEntity.success(UserInfoHolder.getmInstance().userInfoBean)
            )
        }
    }


}
