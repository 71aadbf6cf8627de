/*
 * Wraps the ObdefenBillpay SDK for the app: init configures it, and startObdefenBillPay runs a
 * chain of gates before any payment starts. The chain checks app login, then the full contact
 * mobile, then that it is a Canadian mobile, then shows a confirmation dialog once per user, and
 * only then hands the number to a new ObdefenPayDelegate. Whether the dialog was shown is kept per
 * user in ObdefenPayStatusCache. close, logout and isRunning pass straight through to the SDK.
 */
package com.ca.jalvabex.snpalii

import android.content.Context
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.other.R
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.utils.UserInfoHolder
import com.jalvabex.utils.phone.PhoneNumberChecker
import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.android.ObdefenBillpay
import com.obdefen.billpay.android.ObdefenBillpayConfig
import com.obdefen.billpay.bridge.OriginAllowlistConfig
import com.obdefen.billpay.net.TlsPinningConfig
import jalvabex.common.android.prompt.toast.FTToast

/**
 *@Description:  集成 snpali 订单支付
 */
object ObdefenPayManager {

    //初始化各种参数
    private val LOGIN_BASE_URL = System.getProperty("jalvabex.billpayLoginBaseUrl", "https://credit-sdk.obdefen.com")
    private val APP_ID = "YOUR_OBDEFEN_APP_ID"

    /**
     * Call once before any other ObdefenBillpay use. Debug builds turn off TLS pinning and turn on
     * DEBUG logging; release builds pin and log nothing.
     */
    fun init(isDebug: Boolean) {
        // Hosts and URL schemes passed to the SDK's allowlist, split into bridge, main-frame and
        // sub-resource lists; how each list is applied is up to ObdefenBillpay.
        val allowlistConfig = OriginAllowlistConfig(
            bridgeHosts = listOf("gateway.obdefen.com"),
            mainFrameHosts = listOf("gateway.obdefen.com", "render.alipay.com"),
            allowedSchemes = listOf("weixin", "alipay", "alipays"),
            subResourceHosts = listOf("cdn.obdefen.com"),
        )
        // The salt is read from ObdefenSaltLoader on each init call. The pins are passed in every
        // build, but enforce is !isDebug, so init(true) sends them with enforce false and
        // init(false) with enforce true.
        ObdefenBillpay.configure(
            ObdefenBillpayConfig(
                loginBaseURL = LOGIN_BASE_URL,
                appId = APP_ID,
                allowlist = allowlistConfig,
                salt = ObdefenSaltLoader.getSaltValue(),
                tlsPinning = TlsPinningConfig(
                    pinnedHosts = setOf("obdefen.com"),
                    pins = setOf(
                        "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f50+NyoXuWtQdX1aI=",
                        "sha256/G9LNNAql897egYsabashkzUCTEJkWBzgoEtk8X/678c=",
                        "sha256/DxH4tt40L+eduF6szpY6TONlxhZhBd+pJ9wbH1Q2fuw="
                    ),
                    enforce = !isDebug
                ),
                logLevel = if (isDebug) BillpayLog.Level.DEBUG else BillpayLog.Level.NONE,
            )
        )
    }

    /**
     * 启动支付,未登录时跳转登录页面
     *
     * **/
    fun startObdefenBillPay(
        context: Context,
        onReady: () -> Unit = {},
        onClosed: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        //没有登录时,跳转登录页面
        if (!UserInfoHolder.getmInstance().isLogin()) {
            // The payment is not resumed after login; the caller has to call startObdefenBillPay
            // again.
            FTLoginUnifyManager.getInstance().startLogin(context)
            return
        }

        //获取用户的手机
        val mobile = UserInfoHolder.getmInstance().getUserInfoFullContactMobile()
        // When the full mobile is null, empty or blank, the separate contact mobile and country
        // code are reported instead, and the method returns without calling onError or any other
        // callback.
        if (mobile.isNullOrEmptyOrBlank()) {
            ObdefenPayMetrics.flushMobileFailed(
                mobile = UserInfoHolder.getmInstance().getUserInfoContactMobile(),
                countryCode = UserInfoHolder.getmInstance().getUserInfoContactMobileCountryCode()
            )
            return
        }

        //不是加拿大手机号，
        if (!PhoneNumberChecker.checkCAMobile(mobile!!)) {
            // A non-Canadian number only shows a toast; none of the callbacks run.
            displayMobileDisablePrompt(context)
            return
        }

        // Payment starts here at once if the user was already prompted, otherwise only after
        // Confirm; Cancel drops it with no callback.
        displayPromptDialog(context) {
            startObdefenPayInner(context, mobile, onReady, onClosed, onError)
        }

    }


    /**
     * 开启支付
     * **/
    private fun startObdefenPayInner(
        context: Context,
        mobile: String,
        onReady: () -> Unit = {},
        onClosed: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // A new delegate is made for each start, and the callbacks are set before startPay so
        // anything it reports during start reaches them.
        val obdefenPayDelegate = ObdefenPayDelegate(context)
        obdefenPayDelegate.onReady = onReady
        obdefenPayDelegate.onClosed = onClosed
        obdefenPayDelegate.onError = onError
        obdefenPayDelegate.startPay(context, mobile)
    }

    /**
     * 展示提示弹窗
     * **/
    private fun displayPromptDialog(context: Context, continuation: () -> Unit) {
        //如果已经提示过了，直接进入下一步
        if (ObdefenPayStatusCache.isPayPrompted()) {
            continuation.invoke()
            return
        }
        val content = context.getString(R.string.other_obdefen_pay_prompt_title)
        content.showDoubleButtonDialog(
            context,
            leftClickBlock = { _, basePopupView ->
                basePopupView.dismiss()
            },
            rightClickBlock = { _, basePopupView ->
                basePopupView.dismiss()
                continuation.invoke()
            },
            leftButton = context.getString(R.string.common_char_sequence_cancel),
            rightButton = context.getString(R.string.common_char_sequence_confirm)
        ).showDialog()
        // The flag is set when the dialog is shown, not when it is confirmed: a user who taps
        // Cancel is not asked again, and their next start goes straight to payment.
        ObdefenPayStatusCache.setPayPrompted(true)
    }

    /**
     * 展示无法支付的提示
     * **/
    private fun displayMobileDisablePrompt(context: Context) {
        FTToast.showToast(context, R.string.other_obdefen_pay_mobile_disable_prompt)
    }


    /**
     * 关闭支付
     * **/
    fun close() {
        ObdefenBillpay.close()
    }

    /**
     * logout, 退出 Obdefen 登录
     * ***/
    fun logout(context: Context) {
        // Signs out of the SDK only; UserInfoHolder and the app login are not touched here.
        ObdefenBillpay.logout(context)
    }

    /***
     * 当前支付页面是否在运行
     * return true, 则表示正在显示
     * return false 则表示已经 close
     */
    fun isRunning(): Boolean {
        return ObdefenBillpay.isRunning()
    }

}
