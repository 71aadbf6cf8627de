/*
 * MVP contract for the restaurant list fragment. The presenter loads the first page and later
 * pages, fetches filters, and builds the empty, server-error and search-empty views. The view
 * reports its link, source, shipping type and selected filters, and shows error, empty or
 * load-more outcomes.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

interface RestaurantsListFragmentContact {

    interface Presenter : IPresenter<View> {
        /**
         * isShowLoading defaults to true, so callers pass false only for silent reloads.
         */
        fun requestRestaurantsList(isHasFilter: Boolean, isShowLoading: Boolean = true)
        fun loadMoreRestaurantList()
        fun getEmptyLayout(context: Context): android.view.View
        fun getServerErrorLayout(context: Context): android.view.View
        fun getSearchEmptyLayout(context: Context): android.view.View
        fun requestFilter()
    }

    interface View : IView {
        fun getLink(): String?
        fun getSource(): String?
        fun showServerErrorPage()
        fun showEmptyPage()
        /**
         * isNoMoreData tells the view whether paging has reached its end.
         */
        fun onLoadMoreEnd(isNoMoreData: Boolean)
        fun loadMoreFailed()
        fun getShippingType(): Int
        fun getItemsList(isHasFilter: Boolean): List<RestaurantListSelectedFilterItems>
    }
}
