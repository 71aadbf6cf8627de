/*
 * Contract for order actions available when logged in, implemented by a presenter bound to
 * OrderLoginIView.
 */
package com.ca.jalvabex.customer.app.p_order.list.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_order.list.view.OrderLoginIView

interface OrderLoginIPresenter : IPresenter<OrderLoginIView> {

    fun requestOrderListStoresPurchased(isHideLoading: Boolean? = null)

    fun queryOrderFloat()

    fun queryLastUnEvaluateOrder()

    /**
     * Takes the order number and the user's receipt confirmation answer.
     */
    fun submitUserConfirmReceiveResult(orderSn: String, result: Boolean)
}
