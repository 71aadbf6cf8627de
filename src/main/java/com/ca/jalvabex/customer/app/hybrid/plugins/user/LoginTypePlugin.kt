/*
 * Answers the hybrid getLoginType call with the stored login type number as a string, or an empty
 * string when no user is logged in. The reply is always a success result through the caller's
 * callback.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.user

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.utils.UserInfoHolder

import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["getLoginType"])
class LoginTypePlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // loginTypeNum is converted with toString, so a stored 2 becomes "2". A logged-out user
        // yields "", which the page must handle apart from a numeric code.
        callback?.callback(
            handleCallback,
            HBResultEntity.success(
                mapOf(
                    "getLoginType" to
                            if (!UserInfoHolder.getmInstance().isLogin) "" else UserInfoHolder.getmInstance().loginTypeNum.toString()
                )
            )
        )
    }
}
