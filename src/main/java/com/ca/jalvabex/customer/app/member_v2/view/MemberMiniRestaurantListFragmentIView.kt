/*
 * Extends the restaurant-list view contract with the calls the member mini-restaurant presenter
 * makes: replace the list, append a page, and clear filters.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

interface MemberMiniRestaurantListFragmentIView : RestaurantsListFragmentContact.View {
    fun appendRestaurantList(uiList: List<MiniRestaurantItemBean>)
    fun updateRestaurantListView(uiList: List<MiniRestaurantItemBean>)
    fun resetFilter()
}
