/*
 * Holds the configuration the DropIn flow reads at runtime, combining providers injected by the
 * host with SDK defaults. Getters delegate to tokenProvider, hostConfigProvider and
 * featureProvider when they are set, and otherwise fall back to the PRODUCT domain, a persisted
 * device id, a suggest time of 0.0 or the built-in browser activity. The providers are plain
 * mutable properties, so each getter reads whatever was assigned last.
 */
package ca.jalvabex.android.payment.paymentsdkui.model

import android.content.Context

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.payment.api.PaymentSDK
import ca.jalvabex.android.payment.api.bean.PaymentEnvMode
import ca.jalvabex.android.payment.dropin.view.PaymentBrowserActivity
import ca.jalvabex.android.payment.net.utils.ContextUtils
import ca.jalvabex.android.payment.util.persistentidentity.PersistentDeviceID
import ca.jalvabex.android.payment.util.persistentidentity.PersistentLoader

import java.util.Locale

/**
 * 初始化 DropIn 所需要的一些各有配置
 */
class PaymentInitConfigModel {

    var isDebug: Boolean = false

    /**
     * 业务方管理 paymentToken
     */
    var tokenProvider: PaymentTokenProvider? = null

    fun getDoMainUrl(): String {
        // Falls back to PRODUCT's domain only when no provider is set or it returns null; an empty
        // string is passed through unchanged.
        return hostConfigProvider?.getDoMainUrl() ?: PaymentEnvMode.PRODUCT.domain
    }

    /**
     * 透传 clientId
     */
    var paymentAppKey: String? = null

    var paymentAppSecret: String? = null

    fun getDeviceId(): String {
        // Calls the provider's getDeviceId twice, once for the isNotNullOrEmptyOrBlank check and
        // again to return the value. Otherwise it reads the value persisted under
        // payment_device_id.
        return if (tokenProvider?.getDeviceId().isNotNullOrEmptyOrBlank()) {
            tokenProvider?.getDeviceId()!!
        } else {
            (PersistentLoader.loadPersistent("payment_device_id") as PersistentDeviceID).get()
        }
    }

    fun getToken(): String? {
        return tokenProvider?.getPaymentToken()
    }

    /**
     * 可业务方自定义注入
     */
    var featureProvider: PaymentFeatureProvider? = null

    /**
     * 主 doMain，不能是null 也不能是black，如果是 null，则取默认的 [PaymentEnvMode.PRODUCT]
     */
    var hostConfigProvider: PaymentHostConfigProvider? = null

    fun getSuggestTime(): Double {
        return hostConfigProvider?.getSuggestTime() ?: 0.0
    }

    fun getWechatAppId(): String? {
        return hostConfigProvider?.getWechatAppId()
    }

    fun getPubKey(): String? {
        return hostConfigProvider?.getPubKey()
    }

    fun getUserCenterDomainUrl(): String? {
        return hostConfigProvider?.getUserCenterDoMainUrl()
    }

    var hostUIConfigProvider: PaymentHostUIConfigProvider? = null

    /**
     * host app 跳转支付 HUB H5页面实现
     */
    fun openUrl(
        context: Context,
        url: String?
    ) {
        // When a featureProvider is set, it handles every URL; its Boolean result is ignored and
        // the browser activity is never started.
        if (featureProvider != null) {
            featureProvider?.openUrl(
                context, url
            )
        } else {
            PaymentBrowserActivity.start(
                context,
                url
            )
        }
    }


    fun getNormalClientMetadata(context: Context): String {
        return PaymentSDK.getInstance()
            .getNormalClientMetadata(context)
    }

    /**
     * Both locale getters read cached values through the application context from ContextUtils.
     */
    fun getAppLocale(): Locale {
        return InternationalLanguageManager.instance
            .getCachedLocale(ContextUtils.getAppContext())
    }

    fun getLanguageType(): String {
        return InternationalLanguageManager.instance
            .getCachedLanguageType(ContextUtils.getAppContext())
    }
}
