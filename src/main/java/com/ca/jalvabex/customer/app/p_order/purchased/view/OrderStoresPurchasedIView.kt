/*
 * Callbacks the purchased-stores presenter drives: first-page and next-page lists, an empty view,
 * a service-error view, and whether more pages remain.
 */
package com.ca.jalvabex.customer.app.p_order.purchased.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.order.purchased.OrderStorePurchasedBean

interface OrderStoresPurchasedIView : IView {

    fun loadStoresPurchasedListDataComplete(storesPurchasedList: List<OrderStorePurchasedBean>)

    fun loadMoreStoresPurchasedListDataComplete(storesPurchasedList: List<OrderStorePurchasedBean>)

    fun showEmptyView()

    fun loadMoreFinish(hasNext: Boolean)

    fun showServiceErrorView()

}
