/*
 * Holds the CH restaurant search response: session id, paging flag, spell-check and recommendation
 * hints, the UI modules, and the two banner models.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean

data class ChRestaurantsSearchInformationBean(
    var sessionId: String? = null,
    var hasNext: Boolean? = false,
    var needRecommend: Boolean? = null,
    var spellCheckVo: SpellCheckVoBean? = null,
    var uiList: List<ChRestaurantPickUpUIModuleBean>,
    var restaurantInStoreBannerModel: SearchResultLocalLifeTopBannerInfoBean? = null,
    var fanDealsSearchGoodsBannerModel: LandingFanDealsSearchGoodsResultBean? = null
) {
    /**
     * Treats a null flag as false, so callers get a plain Boolean.
     */
    val isNeedRecommend: Boolean
        get() = needRecommend == true

    /**
     * Null and false both mean there is no further page to load.
     */
    val isHasNext: Boolean
        get() = hasNext == true

}
