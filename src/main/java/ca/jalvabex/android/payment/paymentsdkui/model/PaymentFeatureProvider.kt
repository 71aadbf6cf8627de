/*
 * Hooks the host app gives the payment UI for opening URLs, adding network interceptors, tracking
 * exceptions and steps, captcha checks and event analytics. Only openUrl must be implemented; the
 * other methods do nothing or return null by default.
 */
package ca.jalvabex.android.payment.paymentsdkui.model

import android.app.Activity
import android.content.Context

import ca.jalvabex.android.payment.api.bean.PaymentTrackException

import okhttp3.Interceptor

abstract class PaymentFeatureProvider {

    /**
     * 页面跳转：DropIn 内部跳转的H5 页面事件
     */
    abstract fun openUrl(
        context: Context,
        url: String?
    ): Boolean

    /**
     * Returning null means no extra interceptors are supplied.
     */
    open fun getNetInterceptor(): List<Interceptor>? {
        return null
    }

    open fun trackException(
        paymentTrackException: PaymentTrackException
    ) {}

    open fun trackAddStepMetricsInfo(
        paymentAddStepTrackException: PaymentTrackException.PaymentTrackAddStepInfo
    ) {
    }

    open fun captchaVerify(
        activity:Activity
    ) {
    }

    /**
     * 页面事件回调
     */
    open fun analyse(
        eventKey: String,
        params: MutableMap<String, String>?
    ) {
    }

}
