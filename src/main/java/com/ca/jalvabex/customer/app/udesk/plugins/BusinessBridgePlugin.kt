/*
 * Gates bridge calls from the support session page behind two checks before a subclass's
 * onProcessing runs. onExecute records a tracking event and then compares the WeChat address
 * carried by the request with the one held in memory. If they differ, it shows an address-change
 * dialog and fails the call. Otherwise it makes sure the user is logged in: if a login flow has to
 * start, processing waits for login success, and a cancelled login fails the callback. Subclasses
 * supply onProcessing and can switch off the WeChat check through isNeedVerifyWechat.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.webkit.WebView

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.BridgetPluginImpl
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.exceptions.UDeskBusinessException
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.app.p_main.main.view.AppLinksChangeAddressDialogFragment
import com.ca.jalvabex.customer.manager.AppLinkAddress

abstract class BusinessBridgePlugin : BridgetPluginImpl() {


    override fun onExecute(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        // The event name is "udesk_" plus the request method. For example, method "cancelOrder"
        // gives "udesk_cancelOrder". The event is logged before any check, so requests that fail
        // later are counted too.
        FTTracker.instance.trackGrafanaEvent("udesk_" + request.method)


        // 这里考虑到需要登录，又要提前打开另一个界面的情况，这里就先这样处理
        if (!doVerifyWechat(activity, request)) {
            // doStartLogin returns true only when it has launched a login flow. In that case
            // processing moves into the success callback, and the direct call below is skipped.
            if (!doStartLogin(activity, success = {
                    onProcessing(activity, engine, request, callback)
                }, cancel = {
                    callback(Result.failure(UDeskBusinessException.get("login canceled")))

                })
            ) {
                onProcessing(activity, engine, request, callback)
            }
        } else {
            // By this point doVerifyWechat has already shown the dialog. The call fails at once
            // instead of waiting for the user's choice.
            callback(Result.failure(UDeskBusinessException.get("wechat verify required")))
        }
    }

    abstract fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    )


    private fun isLogin(): Boolean {
        return UserInfoHolder.getmInstance().isLogin
    }

    /**
     * Returns false when the user is already logged in, so the caller processes directly. Returns
     * true when login was started, and the outcome then arrives through success or cancel.
     */
    private fun doStartLogin(
        activity: UDeskSessionActivity,
        success: (() -> Unit),
        cancel: (() -> Unit)
    ): Boolean {
        if (isLogin()) {
            return false
        }
        FTLoginUnifyManager.getInstance().startLogin(activity, object : FTLoginResultObserver {
            override fun loginSuccess() {
                success()
            }

            override fun loginCancel() {
                cancel.invoke()
            }
        })
        return true
    }

    /**
     * Returns true only when all of these hold: the request carries WeChat data with a non-null id
     * and a non-empty country, the check is enabled, and the id or country differs from the stored
     * values. Any missing piece returns false, and the request goes on to the login check.
     */
    private fun doVerifyWechat(activity: UDeskSessionActivity, request: BridgeRequest): Boolean {
        val wechatData: AppLinkAddress? = request.getWechatData()
        if (wechatData == null)
            return false
        if (!isNeedVerifyWechat()) {
            return false
        }
        wechatData.wechatId ?: return false
        if (wechatData.country.isNullOrEmpty()) {
            return false
        }
        val wechatId = ApplicationMemory.getInstance().getWechatId()
        // Example: the ids match but the request country is "CA" and the stored country is "US",
        // so the dialog opens and true is returned.
        if (wechatData.wechatId != wechatId || ApplicationMemory.getInstance().getCountryCode() != wechatData.country) {
            AppLinksChangeAddressDialogFragment.showDialog(
                activity.supportFragmentManager,
                wechatData,
                null,
                true
            )
            return true
        }
        return false
    }


    /**
     * Override to return false to skip the WeChat comparison entirely.
     */
    open fun isNeedVerifyWechat(): Boolean = true

    companion object
}
