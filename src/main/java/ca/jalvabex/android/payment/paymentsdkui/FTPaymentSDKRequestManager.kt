/*
 * Holds an Activity and hands itself to each service it creates. get stores the activity and
 * returns the same manager. Every create method builds a new service implementation around this
 * manager. get must run before anything reads activity, because reading a lateinit property before
 * it is assigned throws UninitializedPropertyAccessException.
 */
package ca.jalvabex.android.payment.paymentsdkui

import android.app.Activity
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayServiceImpl
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentManageMethodService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentManageMethodServiceImpl
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayServiceImpl
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayServiceImpl
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentTradeService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentTradeServiceImpl

/**
 * 支付请求管理器：绑定一个 Activity，创建各支付服务
 */
class FTPaymentSDKRequestManager {

    lateinit var activity: Activity

    /**
     * Calling get again replaces this manager's activity. Services created earlier that read
     * activity through the manager after that see the new one.
     */
    fun get(activity: Activity): FTPaymentSDKRequestManager {
        this.activity = activity
        return this
    }

    fun createPaymentPrePayService(): PaymentPrePayService = PaymentPrePayServiceImpl(this)

    fun createPostPayService(): PaymentPostPayService = PaymentPostPayServiceImpl(this)

    fun createTradeService(): PaymentTradeService = PaymentTradeServiceImpl(this)

    fun createPaymentHybridPayService(): PaymentHybridPayService = PaymentHybridPayServiceImpl(this)

    fun createPaymentManageMethodService(): PaymentManageMethodService = PaymentManageMethodServiceImpl(this)
}
