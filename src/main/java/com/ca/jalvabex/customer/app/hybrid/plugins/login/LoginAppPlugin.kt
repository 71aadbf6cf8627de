/*
 * Handles the hybrid "doLoginApp" call. If UserInfoHolder already shows a logged-in user, it
 * answers status "0" at once. Otherwise it starts the unified login flow with an observer that
 * holds the callback and handle and answers when the flow ends. Both outcomes are sent as a
 * success whose map has a single "status" entry. The page must tell a login from a cancel by that
 * value.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.login

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import com.jalvabex.hybrid.annotation.Plugin

/**
 * doLoginApp() plugin
 */
@Plugin(methods = ["doLoginApp"])
class LoginAppPlugin : HBAsyncPluginImpl() {

    companion object {
        /**
         * The status values are strings: "0" means logged in and "2" means cancelled. No other
         * value is sent from this code.
         */
        private const val LOGIN_STATUS = "status"
        private const val LOGIN_SUCCESS = "0"
        private const val LOGIN_CANCEL = "2"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        //已经登录
        if (UserInfoHolder.getmInstance().isLogin) {
            callback?.callback(
                handleCallback,
                HBResultEntity.success(
                    mutableMapOf(LOGIN_STATUS to LOGIN_SUCCESS)
                )
            )
            // Return here so the login flow does not start for a user who is already signed in.
            return
        }
        // The result comes later through the observer, not from this call.
        FTLoginUnifyManager.getInstance().startLogin(
            activity, FTLoginResultObserverImpl(callback, handleCallback)
        )
    }

    /**
     * An inner class, so each instance is bound to the plugin that started the login.
     */
    private inner class FTLoginResultObserverImpl(
        val callback: OnHybridInvokeCallback?,
        val handleCallback: String?
    ) : FTLoginResultObserver {

        /**
         * 登录成功
         */
        override fun loginSuccess() {
            sendLoginResult(LOGIN_SUCCESS)
        }

        /**
         * 登录取消
         */
        override fun loginCancel() {
            sendLoginResult(LOGIN_CANCEL)
        }

        /**
         * A hashMapOf with one entry; key order does not matter here.
         */
        private fun sendLoginResult(status: String) {
            callback?.callback(
                handleCallback,
                HBResultEntity.success(
                    hashMapOf(
                        LOGIN_STATUS to status
                    )
                )
            )
        }
    }
}
