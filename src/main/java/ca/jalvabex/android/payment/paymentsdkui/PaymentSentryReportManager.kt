/*
 * Reports two payment SDK failures as exception events: each method fills a PaymentTrackException
 * builder with an event key, an event module and a description, then passes the built object to
 * the shared PaymentTrackControl instance.
 */
package ca.jalvabex.android.payment.paymentsdkui

import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.track.PaymentTrackControl

/**
 * description :支付sdk 错误上报sentry
 */
object PaymentSentryReportManager {

    fun reportPostPayPayMethodError() {
        val builder = PaymentTrackException.Builder()
        builder.setEventKey("PAYMENT_SDK_SESSIONS_PAY_METHODS_ERROR")
        builder.setEventModule("payment_sdk_sessions_pay_methods_error")
        builder.setDesc("后置支付方式获取错误")
        PaymentTrackControl.getInstance().trackException(builder.build())
    }

    fun reportPrePayCallbackError() {
        val builder = PaymentTrackException.Builder()
        // Uses the same event key as the post-pay report, so only the module and description tell
        // this pre-pay callback error apart from it.
        builder.setEventKey("PAYMENT_SDK_SESSIONS_PAY_METHODS_ERROR")
        builder.setEventModule("payment_sdk_sessions_pay_callback_error")
        builder.setDesc("前置支付回调为空异常")
        PaymentTrackControl.getInstance().trackException(builder.build())
    }

}
