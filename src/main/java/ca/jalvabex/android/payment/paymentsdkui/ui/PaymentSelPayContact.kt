/*
 * Declares the view and presenter pair for the screen that lists payment methods for a
 * transaction. The presenter fetches the list and reports the result through the view's list,
 * error or empty methods. Separately, executeDelayAction waits for a given time and then passes
 * the PaymentResult back through handleDelayResult.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui

import android.content.Context
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.payment.api.bean.PaymentResult
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList

interface PaymentSelPayContact {
    /**
     * getViewContext may return null, so any caller that needs a Context has to handle a missing
     * one.
     */
    interface View : IView {
        /**
         * 展示本地支付方式列表[PaymentMethodList]
         */
        fun showPayMethodList(methodList: PaymentMethodList?)

        /**
         * 服务残、接口失败展示页面
         */
        fun showServerErrorView()

        /**
         * 用户无可操作卡片展示页面
         */
        fun showEmptyView()

        /**
         * 获取Showing的View，用于获取对应的Context
         */
        fun getViewContext(): Context?

        /**
         * 成功、异常回调后处理执行Page Finish操作
         */
        fun handleDelayResult(result: PaymentResult?)

    }

    /**
     * txn and prePayMethod are put unchanged into the request body. lastAddBizNo is optional for
     * callers.
     */
    interface Presenter : IPresenter<View> {

        /**
         * 请求本地支付方式列表
         */
        fun getPayMethodList(
            txn: String?,
            isAdd: Boolean,
            prePayMethod: List<PaymentPayBody.PaymentMethod>?,
            lastAddBizNo: String = ""
        )

        /**
         * 成功、异常回调后，指定PayResultPage延迟展示完成并关闭Page
         */
        fun executeDelayAction(delayTime: Long, result: PaymentResult)
    }

}
