package com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean

/**
 * One row of the Chinese search result list: tag is its RestaurantsSearchResultViewTag code (the
 * adapter's view type), data the row's bean, read back through the typed getters below.
 */
class ChRestaurantPickUpUIModuleBean(
    tag: Int,
    private val data: Any?,
    val subPageType: String? = null
) {
    val type: Int = tag

    val restaurantData: MiniRestaurantItemBean?
        get() = data as? MiniRestaurantItemBean

    val restaurantGoodsData: MiniRestaurantItemBean?
        get() = data as? MiniRestaurantItemBean

    val searchEmptyModuleData: SearchEmptyModuleBean?
        get() = data as? SearchEmptyModuleBean

    val recommendLineModuleData: RecommendLineModuleBean?
        get() = data as? RecommendLineModuleBean

    // The tag arrow state lives on the restaurant, which the next bind reads
    var tagFlowSelected: Boolean?
        get() = restaurantData?.isTagFlowSelected
        set(value) {
            restaurantData?.isTagFlowSelected = value
        }
}
