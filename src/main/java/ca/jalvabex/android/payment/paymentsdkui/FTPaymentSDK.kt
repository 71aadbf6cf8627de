/*
 * Holds SDK-wide state set by init: the application, the configuration and a DefaultLogger. init
 * must run before any getter or isDebug, since the lateinit fields are unset until then. After
 * storing them, init sets up the Google Pay check and the persistent-data loader with the
 * application. The remaining functions are stateless helpers for toasts, pay-type checks and
 * creating a request manager for an activity.
 */
package ca.jalvabex.android.payment.paymentsdkui

import android.app.Activity
import android.app.Application

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.business.PaymentBizConstants
import ca.jalvabex.android.payment.business.pay.methods.google.GooglePayCheck
import ca.jalvabex.android.payment.net.utils.ContextUtils
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentInitConfigModel
import ca.jalvabex.android.payment.util.persistentidentity.PersistentLoader

import jalvabex.common.android.prompt.toast.FTToast

/**
 * 支付SDK主要入口
 */
object FTPaymentSDK {
    private const val TAG = "FTPaymentSDK"
    private lateinit var application: Application
    private lateinit var configuration: PaymentInitConfigModel
    private lateinit var logger: ILogger

    /**
     * 外部调用的 初始化方法
     * @param application
     * @param configuration 业务初始化配置
     * @param logger log打印
     */
    fun init(application: Application, configuration: PaymentInitConfigModel = PaymentInitConfigModel(), logger: ILogger? = null) {
        FTPaymentSDK.application = application
        FTPaymentSDK.configuration = configuration
        // Must follow the configuration assignment, because isDebug reads configuration.
        FTPaymentSDK.logger = DefaultLogger(isDebug(), logger)
        initConfig()
    }

    fun getApplication() = application

    fun getPaymentConfig() = configuration

    fun getLogger() = logger

    private fun initConfig() {

        // init google pay sdk
        val googlePayCheck = GooglePayCheck.getInstance()
        googlePayCheck.init(application)

        // init persistent data loader.
        PersistentLoader.initLoader(application)
    }


    /**
     * 判断本地是否是调试环境 Debug
     */
    fun isDebug() = configuration.isDebug

    fun showToast(msg: String?) {
        // Null or blank messages show no toast, so msg!! below is reached only with text.
        if (msg.isNotNullOrEmptyOrBlank()) {
            FTToast.showToast(ContextUtils.getAppContext(), msg!!)
        }
    }

    fun isCashType(payType: String?): Boolean {
        // A null or blank type is never a cash type.
        return if (payType.isNotNullOrEmptyOrBlank()) PaymentBizConstants.PaymentBiz.CashApp.biz == payType else false
    }

    /**
     * 是否是 FriendPay
     */
    fun isFriendPayType(paymentExtraData: Map<String, String?>?): Boolean {
        // True only when the biz-number key holds exactly FRIENDPAY_APP; a missing key or a null
        // map gives false.
        return if (paymentExtraData != null) {
            "FRIENDPAY_APP" == paymentExtraData["payment_result_key_biz_no"]
        } else false
    }

    /**
     * 创建支付请求管理器
     */
    fun with(activity: Activity): FTPaymentSDKRequestManager {
        // Each call creates a new manager and returns whatever get(activity) gives back.
        return FTPaymentSDKRequestManager().get(activity)
    }
}
