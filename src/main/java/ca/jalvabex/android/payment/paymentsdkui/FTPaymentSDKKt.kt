/*
 * Builds a PaymentInitConfigModel by running the DSL block on a fresh PaymentInitConfigImpl and
 * returning the model it filled.
 */
@file:JvmName("FTPaymentSDKKt")

package ca.jalvabex.android.payment.paymentsdkui

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentInitConfigModel

fun paymentInitConfig(block: PaymentInitConfigDsl.() -> Unit): PaymentInitConfigModel {
    val config = PaymentInitConfigImpl()
    block.invoke(config)
    return config.getInitConfig()
}
