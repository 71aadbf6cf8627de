/*
 * Contract shared by landing-page views. Callers can drive filter setup and the error, empty and
 * load-more states. They can also read back the selected filter items, a ChRestaurantFilterRequest
 * built by the view, the filter string from getFilterV4 and the page link.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

interface LandingPageIView : IView {
    fun initFilterView(filterBean: ChRestaurantFilterFlowBean?)
    fun showServerErrorView()
    fun showAllEmptyView()
    fun onLoadMoreEnd(isLoadEnd: Boolean)
    fun loadMoreFail()
    fun getSelectedItems(): MutableList<RestaurantListSelectedFilterItems?>
    fun createChFilterRequest(): ChRestaurantFilterRequest
    fun getFilterV4(): String
    /**
     * The link may be null.
     */
    fun getLink(): String?

}
