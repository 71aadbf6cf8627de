/*
 * Declares the contract for the friend-pay page. The Presenter loads page data by orderSn and
 * orderPatchSn and checks order status. The View switches between loading, error and content
 * states, and showPageInfo receives the loaded OrderProxyPaymentModel.
 */
package com.ca.jalvabex.customer.app.p_order.create

import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.order.create.OrderProxyPaymentModel
import com.ca.jalvabex.model.order.detail.OrderTxnBean

/**
 * 友人代付
 * MVP结构
 */
interface OrderProxyPaymentContact {

    /**
     * Declared before View yet bound to it as IPresenter<View>; Kotlin resolves the nested name
     * regardless of order. Every id and status parameter is nullable.
     */
    interface Presenter : IPresenter<View> {

        /**
         * 获取页面数据
         */
        fun getOrderProxyPaymentDetail(orderSn: String?, orderPatchSn: String?)

        /**
         * 检测订单状态
         */
        fun checkOrderStatus(orderSn: String?, orderPatchSn: String?, currentOrderStatus: String?, needShowGoods: Boolean)


        /**
         * 检测自付订单状态
         */
        fun checkSelfPayOrderStatus(currentOrderStatus: String?, orderTxnBean: OrderTxnBean?)


    }

    /**
     * getPageContext may return null, so callers must check it before using the activity.
     */
    interface View : IView {

        /**
         * 获取当前页的上下文
         */
        fun getPageContext(): AppCompatActivity?

        /**
         * 显示使用loading模板的Loading
         */
        fun showLoadingView()

        /**
         * 隐藏使用loading模板的Loading
         */
        fun dismissLoadingView()

        /**
         * 显示使用error模板的error
         */
        fun showErrorView()

        /**
         * 订单基本信息加载完成
         */
        fun showPageInfo(orderProxyPaymentInfo: OrderProxyPaymentModel)

    }

}
