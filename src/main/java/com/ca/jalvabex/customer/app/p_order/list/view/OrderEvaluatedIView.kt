/*
 * Declares the results the un-reviewed orders list receives: a full list, appended pages,
 * load-more success or failure, empty and error states, and the end of a refresh.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.order.list.OrderListUIModel

interface OrderEvaluatedIView : IView {
    val source :Int
    /**
     * 设置数据
     */
    fun loadEvaluateListDataComplete(orderEvaluateList: MutableList<OrderListUIModel>)

    fun loadMoreEvaluateListDataComplete(orderEvaluateList: MutableList<OrderListUIModel>)

    fun loadMoreFinish(hasNext: Boolean)

    fun loadMoreFailed()

    fun showEmptyView()

    fun refreshFinish()

    fun showServiceErrorView()

}
