/*
 * Contract for a presenter that loads the first page of purchased stores and then fetches further
 * pages.
 */
package com.ca.jalvabex.customer.app.p_order.purchased.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_order.purchased.view.OrderStoresPurchasedIView

interface OrderStoresPurchasedIPresenter : IPresenter<OrderStoresPurchasedIView> {

    fun requestStoresPurchasedList()

    fun loadMoreStoresPurchasedList()

}
