/*
 * A lazily created singleton that forwards tracking calls to the host's feature provider.
 * trackEvent builds a PaymentTrackException from its three arguments and sends it through
 * trackException.
 */
package ca.jalvabex.android.payment.track

import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK

/**
 * 支付埋点：异常、事件与步骤信息交给宿主的 PaymentFeatureProvider
 */
class PaymentTrackControl private constructor() {

    companion object {
        private val INSTANCE by lazy { PaymentTrackControl() }

        @JvmStatic
        fun getInstance(): PaymentTrackControl = INSTANCE
    }

    /**
     * An exception while reading the config, or a null provider, turns each call into a no-op
     * instead of crashing the caller.
     */
    private fun provider() = runCatching { FTPaymentSDK.getPaymentConfig().featureProvider }.getOrNull()

    fun trackException(exception: PaymentTrackException) {
        provider()?.trackException(exception)
    }

    @JvmOverloads
    fun trackEvent(eventModule: String?, eventKey: String?, desc: String? = null) {
        trackException(
            PaymentTrackException.Builder()
                .setEventModule(eventModule)
                .setEventKey(eventKey)
                .setDesc(desc)
                .build()
        )
    }

    fun trackAddStepMetricsInfo(category: String?, message: String?, map: Map<String, Any?>?) {
        // Null values are dropped before the copy into a HashMap, so {a=1, b=null} arrives as
        // {a=1}. A null map stays null.
        provider()?.trackAddStepMetricsInfo(
            PaymentTrackException.PaymentTrackAddStepInfo(category, message, map?.let { HashMap<String, Any>(it.filterValues { v -> v != null } as Map<String, Any>) })
        )
    }
}
