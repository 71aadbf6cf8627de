package ca.jalvabex.android.payment.paymentsdkui.model

/**
 * Host-supplied endpoints and keys.
 */
abstract class PaymentHostConfigProvider {
    /**
     * 主 doMain，不能是null 也不能是black，如果是 null，则取默认的 [ca.jalvabex.android.payment.api.bean.PaymentEnvMode.PRODUCT]
     */
    abstract fun getDoMainUrl(): String?

    open fun getUserCenterDoMainUrl(): String? {
        return null
    }

    /**
     * 微信分配id
     */
    abstract fun getWechatAppId(): String?

    /**
     * if you will use precreatePay api 公钥
     */
    abstract fun getPubKey(): String?

    open fun getSuggestTime(): Double? {
        return 0.0
    }

    open fun getHeader(): Map<String, String>? {
        return null
    }
}
