/*
 * Declares view callbacks for order search results: loading, empty and server-error states, a
 * first page delivered together with its keyword, and load-more pages with their own completion
 * and failure signals.
 */
package com.ca.jalvabex.customer.app.p_order.search.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.order.list.OrderListUIModel

interface OrderSearchResultIView : IView {
    fun showEmptyView()

    fun dismissLoading()

    fun loadSearchResultListDataComplete(
        orderSearchResultList: MutableList<OrderListUIModel>,
        keyword: String
    )

    fun showLoading()

    fun showServiceErrorView()

    /**
     * hasNext reports whether another page can still be requested after this load.
     */
    fun loadMoreFinish(hasNext: Boolean)

    fun loadMoreFailed()

    fun loadMoreSearchResultListDataComplete(orderSearchResultList: MutableList<OrderListUIModel>)
}
