/*
 * Collects settings into one PaymentInitConfigModel that starts with the model's defaults. Each
 * setter writes a single field and returns this for chaining, and fields never set keep their
 * defaults. getInitConfig returns the same model instance, so setters called afterwards still
 * change the returned object.
 */
package ca.jalvabex.android.payment.paymentsdkui

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentFeatureProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostConfigProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostUIConfigProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentInitConfigModel
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentTokenProvider

class PaymentInitConfigImpl : PaymentInitConfigDsl {

    /**
     * Created once per builder and shared by every setter and getInitConfig.
     */
    private val config: PaymentInitConfigModel = PaymentInitConfigModel()

    // 当前支付 在架构中唯一标识
    override fun setPaymentAppKey(appKey: String?): PaymentInitConfigImpl {
        // A null key is stored as given and overwrites any earlier value.
        config.paymentAppKey = appKey
        return this
    }

    // 当前支付 在架构中唯一标识
    override fun setPaymentAppSecret(appSecret: String?): PaymentInitConfigImpl {
        config.paymentAppSecret = appSecret
        return this
    }

    // 是否是Debug
    override fun setIsDebug(isDebug: Boolean): PaymentInitConfigImpl {
        // The override cannot redeclare the default, so a DSL call without an argument still gets
        // false from the interface declaration.
        config.isDebug = isDebug
        return this
    }

    /**
     * 支付接口需要使用的 token 信息
     * 调用支付SDK的公共token
     */
    override fun setPaymentTokenProvider(tokenProvider: PaymentTokenProvider?): PaymentInitConfigImpl {
        // Passing null clears a provider set earlier.
        config.tokenProvider = tokenProvider
        return this
    }

    /**
     * 支付sdk里面需要预制一些业务使用的flag值，所以需要提供一个实现类给支付sdk使用
     */
    override fun setPaymentFeatureProvider(featureProvider: PaymentFeatureProvider): PaymentInitConfigImpl {
        config.featureProvider = featureProvider
        return this
    }

    /**
     * 宿主项目提供给SDK的接口和一部分静态变量，eg.userId deviceId
     * [ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostConfigProvider]
     */
    override fun setHostConfigProvider(hostConfigProvider: PaymentHostConfigProvider?): PaymentInitConfigImpl {
        config.hostConfigProvider = hostConfigProvider
        return this
    }


    /**
     * 宿主项目提供给SDK的UI配置
     * [ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostUIConfigProvider]
     */
    override fun setHostUIConfigProvider(hostUIConfigProvider: PaymentHostUIConfigProvider?): PaymentInitConfigImpl {
        config.hostUIConfigProvider = hostUIConfigProvider
        return this
    }

    // 获取结果
    fun getInitConfig() = config


}
