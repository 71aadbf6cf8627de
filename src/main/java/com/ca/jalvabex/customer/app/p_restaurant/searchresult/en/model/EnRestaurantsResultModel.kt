/*
 * Carries one restaurant search outcome to the screen: the display list with its session and
 * paging data, the flag for appending recommendations, and spell-check data.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.model

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModel
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean

/**
 * needRecommend has no default, so every construction must pass it, even as null.
 */
data class EnRestaurantsResultModel(
    // 普通搜索结果 和 商家推荐数据
    var informationModel: EnHomeInformationModel? = null,
    // Fandeals 商品搜索数据
    var fanDealsSearchGoodsBannerModel: LandingFanDealsSearchGoodsResultBean? = null,
    // 搜索结果商品是否为空
    var needRecommend: Boolean?,
    var spellCheckVo: SpellCheckVoBean? = null,
) {

}
