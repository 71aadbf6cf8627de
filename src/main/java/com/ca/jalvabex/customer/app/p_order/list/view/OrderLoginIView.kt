/*
 * Declares what the logged-in order page receives from its presenter: loading state, the last
 * un-reviewed order for a popup, previously purchased stores and floating-badge data. Each data
 * argument is nullable.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel
import com.ca.jalvabex.model.order.service.OrderListPopDialogBean

interface OrderLoginIView : IView {

    /**
     * 展示加载中
     */
    fun showLoading()

    /**
     * 隐藏加载中
     */
    fun dismissLoading()

    /**
     * 加载上一次未评价订单
     */
    fun onLoadLastUnEvaluateOrder(data: OrderListPopDialogBean?)

    /**
     * 加载上一次购买过的店铺
     */
    fun updateStoresPurchasedView(storePurchasedList: List<OrderListStorePurchasedModel>?)

    /**
     * 更新入会浮标
     */
    fun notificationFloatInfo(orderFloatBean: OrderFloatBean?)

}
