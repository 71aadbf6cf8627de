/*
 * Declares a list presenter's contract: a first request with an optional loading indicator, then
 * loading further pages.
 */
package com.ca.jalvabex.customer.app.p_order.list.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_order.list.view.OrderEvaluatedIView

interface OrderEvaluatedIPresenter : IPresenter<OrderEvaluatedIView> {

    fun requestOrderEvaluateList(isShowLoading: Boolean? = null)

    fun loadMoreOrderEvaluateList()
}
