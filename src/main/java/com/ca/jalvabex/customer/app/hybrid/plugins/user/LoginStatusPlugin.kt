/*
 * Answers the hybrid getLoginStatus call by reading the shared login flag from UserInfoHolder and
 * returning it as a string code through the caller's callback. The reply is always a success
 * result, and params and the error callback are not read.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.user

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.utils.UserInfoHolder

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 获取登录状态
 */
@Plugin(methods = ["getLoginStatus"])
class LoginStatusPlugin : HBAsyncPluginImpl() {
    /**
     * The codes are strings, not booleans, so the web page receives "1" or "0" as text.
     */
    companion object {
        private const val UN_LOGIN = "0" //未登录
        private const val LOGIN = "1" //已登录
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A logged-in user yields {"getLoginStatus": "1"}. If the callback is null, nothing is
        // sent back.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(
                mapOf(
                    "getLoginStatus" to
                            if (UserInfoHolder.getmInstance().isLogin) LOGIN else UN_LOGIN
                )
            )
        )
    }
}
