/*
 * Presenter contract for order search results, loading a first page and further pages for the same
 * keyword.
 */
package com.ca.jalvabex.customer.app.p_order.search.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_order.search.view.OrderSearchResultIView

interface OrderSearchResultIPresenter : IPresenter<OrderSearchResultIView> {
    fun requestOrderSearchResultList(keyword: String)
    fun loadMoreOrderSearchResultList(keyword: String)
}
