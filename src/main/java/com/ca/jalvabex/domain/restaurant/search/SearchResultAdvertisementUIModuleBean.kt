/*
 * Carries one page of search results: paging state, session id, product items, an optional
 * publicity card and a mutable list of typed display items that starts empty.
 */
package com.ca.jalvabex.domain.restaurant.search

import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultProductData
import com.ca.jalvabex.model.restaurant.search.RecommendLocalLifeDrainageCardDataBean
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

data class SearchResultAdvertisementUIModuleBean(
    var hasNext: Boolean?,
    val showRecommendList: Boolean?,
    var sessionId: String?,
    val poiItemList: List<SearchResultProductData>?,
    val publicityInfo: RecommendLocalLifeDrainageCardDataBean? = null,
    val uiList: MutableList<MultiTypeItemData<*>> = mutableListOf()
) {

    fun hasNextData(): Boolean {
        // Null is read as false, the same rule needRecommend applies to showRecommendList.
        return hasNext ?: false
    }

    fun needRecommend(): Boolean {
        return showRecommendList ?: false
    }
}
