/*
 * Extends the takeout result view contract with callbacks that replace or append pages of dine-in
 * results, passed as ArrayList.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.fragment

import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData

interface RestaurantsResultDPFragmentView:RestaurantsResultTakeoutContact.View {

    fun refreshSearchResult(listData: ArrayList<MultipleDineInListData>)

    fun loadMoreSearchResult(listData: ArrayList<MultipleDineInListData>)
}
