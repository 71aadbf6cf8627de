/*
 * Declares the setters available inside a paymentInitConfig block. Each setter returns the
 * concrete PaymentInitConfigImpl, so calls can also be chained outside the DSL.
 */
package ca.jalvabex.android.payment.paymentsdkui

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentFeatureProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostConfigProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostUIConfigProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentTokenProvider

/**
 * The marker stops a nested configuration block from implicitly calling these setters on an outer
 * receiver. setIsDebug uses false when called without an argument. The feature provider is the
 * only provider or string setter whose argument cannot be null.
 */
@ConfigurationDsl
interface PaymentInitConfigDsl {

    // 当前支付 在架构中唯一标识
    fun setPaymentAppKey(appKey: String?): PaymentInitConfigImpl

    // 当前支付 在架构中唯一标识
    fun setPaymentAppSecret(appSecret: String?): PaymentInitConfigImpl

    // 是否是Debug 发布环境
    fun setIsDebug(isDebug: Boolean = false): PaymentInitConfigImpl

    /**
     * 支付接口需要使用的 token 信息
     */
    fun setPaymentTokenProvider(tokenProvider: PaymentTokenProvider?): PaymentInitConfigImpl

    /**
     * 支付sdk里面需要预制一些业务使用的flag值，所以需要提供一个实现类给支付sdk使用
     */
    fun setPaymentFeatureProvider(featureProvider: PaymentFeatureProvider): PaymentInitConfigImpl

    /**
     * 宿主项目提供给SDK的接口和一部分静态变量，eg.userId deviceId
     * [ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostConfigProvider]
     */
    fun setHostConfigProvider(hostConfigProvider: PaymentHostConfigProvider?): PaymentInitConfigImpl

    /**
     * 宿主项目提供给SDK的UI配置
     * [ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostUIConfigProvider]
     */
    fun setHostUIConfigProvider(hostUIConfigProvider: PaymentHostUIConfigProvider?): PaymentInitConfigImpl
}
