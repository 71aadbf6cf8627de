/*
 * Builds a Stripe binding configuration from a card condition's JSON provider data and the SDK's
 * public key. isValid then checks that the result can be used.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.util.GsonUtils

data class PaymentStripeBindChannelConfig(
    val publishableKey: String,
    val configId: Int,
    val requestId: String?,
    val cardInfoEnabled: Boolean,
    val pubKey: String?
) {
    // When card info is enabled, a public key is required as well.
    fun isValid(): Boolean = publishableKey.isNotBlank() && configId > 0 && (!cardInfoEnabled || !pubKey.isNullOrEmptyOrBlank())

    companion object {
        fun from(condition: PaymentCardCondition?): PaymentStripeBindChannelConfig? {
            val providerData = condition?.providerData ?: return null
            // The safe cast gives null unless parsing produced a ProviderData, and from then
            // returns null.
            val data = GsonUtils.fromJson(providerData, ProviderData::class.java) as? ProviderData ?: return null
            // A missing or blank publishableKey stops the build with null. An absent configId ends
            // up 0, so isValid rejects it. With cardInfo true and a blank pubKey, isValid also
            // returns false.
            return PaymentStripeBindChannelConfig(
                publishableKey = data.publishableKey?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: return null,
                configId = data.configId,
                requestId = condition.requestId,
                cardInfoEnabled = condition.cardInfo,
                pubKey = FTPaymentSDK.getPaymentConfig().getPubKey()
            )
        }

        private data class ProviderData(
            val publishableKey: String?,
            val configId: Int = 0
        )
    }
}
