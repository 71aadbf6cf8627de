/*
 * A dine-in result view contract that receives pages as read-only List. Implementers also expose
 * the current tab type and that tab's business list.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.fragment

import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData

interface RestaurantsResultNewDPFragmentView : RestaurantsResultTakeoutContact.View {

    /**
     * Replaces the shown results. loadMoreSearchResult below appends a page instead.
     */
    fun refreshSearchResult(listData: List<MultipleDineInListData>)

    fun loadMoreSearchResult(listData: List<MultipleDineInListData>)
    /**
     * 当前所在tab
     */
    val currentTabType: String

    /**
     * 当前tab的业务列表
     */
    val currentTabBusinessList: List<String>
}
