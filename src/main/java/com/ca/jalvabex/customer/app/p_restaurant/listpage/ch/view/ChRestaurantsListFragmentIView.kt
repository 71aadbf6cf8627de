/*
 * Contract for the restaurant list view. The presenter reads the filter string through it, pushes
 * filter data to it, and either replaces the shown list with updateRestaurantListView or extends
 * it with appendRestaurantList.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

interface ChRestaurantsListFragmentIView : RestaurantsListFragmentContact.View {

    fun getFilterV4(): String?

    fun initFilterView(bean: ChRestaurantFilterFlowBean)

    fun updateRestaurantListView(uiList: List<ZhRestaurantListUiModel>)

    fun appendRestaurantList(uiList: List<ZhRestaurantListUiModel>)
}
