/*
 * Pairs a view and presenter for cancelling an order. The presenter queries cancel reasons for an
 * order number and business type, then submits the chosen reason, detail and refund mode. The view
 * shows the reason page, a look-order dialog message, or completion.
 */
package com.ca.jalvabex.customer.app.p_order.services

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.order.service.OrderReasonBean

/**
 * Description: 取消订单Contact
 */
interface CancelOrderContact {
    interface View : IView {
        fun onDisplayCancelOrderReasonPage(data: OrderReasonBean)
        fun showLookOrderDialog(msg: String)
        fun cancelOrderComplete()
    }

    interface Presenter : IPresenter<View> {
        fun queryCancelOrderReasons(orderSn: String?, businessType: Int?)
        fun submitCancelOrder(orderSn: String?, reasonEnum:String?, reasonDetail: String?,refundMode: Int?, businessType: Int?)
    }
}
