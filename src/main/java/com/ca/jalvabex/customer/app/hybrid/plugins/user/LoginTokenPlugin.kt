/*
 * Answers the hybrid getLoginToken call with the current id and refresh tokens from
 * UserInfoHolder, or with an empty marker when no user is logged in. The map is built first and
 * then returned as a success result. The reply is always a success result, so the page tells the
 * cases apart by which keys are present.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.user

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.utils.UserInfoHolder

import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["getLoginToken"])
class LoginTokenPlugin : HBAsyncPluginImpl() {
    /**
     * These are the key names the tokens are stored under in the result map.
     */
    companion object {
        const val REFRESH_TOKEN = "refreshToken"
        const val ID_TOKEN = "idToken"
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
        // The values are nullable so the holder's token values can be stored as they are returned.
        val map = HashMap<String,String?>()
        // When logged out, the result holds only {"getLoginToken": ""} and neither token key.
        if (!UserInfoHolder.getmInstance().isLogin) {
            map["getLoginToken"] = ""
        } else {
            // Each token is read through its own getmInstance() call on the shared holder.
            map[REFRESH_TOKEN] = UserInfoHolder.getmInstance().refreshToken
            map[ID_TOKEN] = UserInfoHolder.getmInstance().idToken
        }
        callback?.callback(
            handleCallback,
            HBResultEntity.success(map)
        )
    }
}
