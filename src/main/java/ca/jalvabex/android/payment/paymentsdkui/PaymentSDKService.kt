/*
 * Declares a factory contract that hands out the five payment service-action objects (hybrid pay,
 * payment-method management, trade, pre-pay and post-pay), so callers obtain each service through
 * an implementation of this interface rather than constructing it directly.
 */
package ca.jalvabex.android.payment.paymentsdkui

import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentManageMethodService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentTradeService

interface PaymentSDKService {

    fun createPaymentHybridPayService(): PaymentHybridPayService

    fun createPaymentManageMethodService(): PaymentManageMethodService

    fun createTradeService(): PaymentTradeService

    fun createPaymentPrePayService(): PaymentPrePayService

    fun createPostPayService(): PaymentPostPayService

}
