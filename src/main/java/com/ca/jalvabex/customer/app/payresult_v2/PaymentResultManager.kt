/*
 * Handles what follows a payment attempt: it broadcasts refresh events after success, opens the
 * right success screen, and reports failed payment SDK calls to Sentry. The only state it keeps is
 * the Context used to start activities. notifyPaySuccess and launchPaySuccessPage are independent,
 * so each caller chooses which to call.
 */
package com.ca.jalvabex.customer.app.payresult_v2

import android.content.Context
import android.text.TextUtils

import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager

import com.ca.jalvabex.android.orders.complete.view.OnlinePaySuccessActivity
import com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopActivity
import com.ca.jalvabex.model.order.success.OrderStatusModel

class PaymentResultManager(private val context: Context) {

    companion object {
        /**
         * Prefix put in front of the error text in the Sentry event message.
         */
        const val SENTRY_DES = "拉起收银台失败"
    }

    fun notifyPaySuccess(isPatchOrder: Boolean, paySuccessResultBean: OrderStatusModel?) {
        // Only a non-patch order whose result has isPrime true sends the membership event, and a
        // null result skips it. ORDER_PAY_SUCCESS below is sent in every case.
        if (!isPatchOrder && paySuccessResultBean?.isPrime == true) {
            AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("BUY_MEMBER_SHIP_SUCCESS", null)
        }
        AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("ORDER_PAY_SUCCESS", null)
    }

    /**
     * 到支付成功页面
     */
    fun launchPaySuccessPage(isPatchOrder: Boolean, orderSn: String?, paySuccessResultBean: OrderStatusModel?) {
        if (isPatchOrder) {
            startPatchOrderPaySuccessActivity()
        } else {
            // When the order is not a patch order and the result is null, no page is opened.
            paySuccessResultBean?.let {
                startPaySuccessActivity(orderSn, it)
            }
        }
    }

    private fun startPatchOrderPaySuccessActivity() {
        OnlinePaySuccessActivity.startOnlinePaySuccessActivity(context)
    }

    private fun startPaySuccessActivity(orderSn: String?, orderStatusBean: OrderStatusModel) {
        // A null orderSn is passed on as an empty string.
        OrderPaySuccessPopActivity.startOrderPaySuccessPopActivity(context, orderSn
                ?: "", orderStatusBean.orderCompletedInfo)
    }

    fun doPayRequestError(error: String?) {
        // Null or empty errors are not reported.
        if (!TextUtils.isEmpty(error)) {
            SentryMetrics.catchEvent("PAYMENT_SDK_CALL_NEW", "payment_sdk_call_fail",
                    SENTRY_DES + error)
        }
    }
}
