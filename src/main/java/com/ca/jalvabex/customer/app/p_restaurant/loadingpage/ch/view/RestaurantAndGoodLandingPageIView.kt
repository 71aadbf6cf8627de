/*
 * Adds list callbacks for UIModuleBean modules: one replaces the list with a first page, the other
 * appends the next page.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view

import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean

interface RestaurantAndGoodLandingPageIView:LandingPageIView {
    fun updateRestaurantListView(uiList: List<UIModuleBean>)
    fun appendRestaurantList(uiList: List<UIModuleBean>)
}
