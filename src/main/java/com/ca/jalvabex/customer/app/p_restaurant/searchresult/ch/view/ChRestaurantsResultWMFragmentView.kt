/*
 * Declares the list updates the takeout search-result screen accepts: replacing the whole result
 * list on refresh, or appending a further page when more results load.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view

import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutContact

interface ChRestaurantsResultWMFragmentView :
    RestaurantsResultTakeoutContact.View {
    fun loadMoreSearchResult(informationList: List<ChRestaurantPickUpUIModuleBean>)
    fun refreshSearchResult(informationList: List<ChRestaurantPickUpUIModuleBean>)
}
