/*
 * Declares the view and presenter pair for the screen that lists local payment methods. The
 * presenter asks for the list, and the view supplies a Context that the presenter reads.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui

import android.content.Context
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.payment.model.response.pay.PaymentPreMethodList

/**
 * description：本地支付方式地址列表 Option Menu MVP
 */
interface PaymentSelMethodContact {
    interface View : IView {

        /**
         * 展示本地支付方式列表
         */
        fun showPaymentMethodList(methodList: PaymentPreMethodList?)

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
    }

    /**
     * The last three parameters of getPayMethodList default to null, so a caller can pass only the
     * client secret and the isAdd flag.
     */
    interface Presenter : IPresenter<View> {

        /**
         * 请求本地支付方式列表
         */
        fun getPayMethodList(
            clientSecret: String?,
            isAdd: Boolean,
            bizType: String? = null,
            lastSelectedBizNo: String? = null,
            lastSelectedCardId: String? = null
        )
    }

}
