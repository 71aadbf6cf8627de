/*
 * View contract for the member restaurant list: it extends the shared list view with resetting the
 * filter, replacing the whole list and appending a page.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean

interface MemberRestaurantListFragmentIView :
    RestaurantsListFragmentContact.View {

    /**
     * 重置分类筛选
     */
    fun resetFilter()

    fun updateRestaurantListView(informationList: List<UIModuleBean>)

    fun appendRestaurantList(informationList: List<UIModuleBean>)
}
