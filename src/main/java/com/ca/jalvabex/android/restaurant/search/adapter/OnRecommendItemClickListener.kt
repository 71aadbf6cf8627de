/*
 * Declares tap callbacks for recommended items: takeaway merchants, takeaway products, local-life
 * posts and group commodities. Each has an empty default body, so an implementer overrides only
 * the ones it needs.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean

interface OnRecommendItemClickListener {
    fun onTakeAwayMerchantCardClick(itemData: MiniRestaurantItemBean) {}
    fun onTakeAwayProductCardClick(itemData: RecommendTakeAwayProductDataBean) {}
    fun onLocalLifePostClick(itemData: LocalLifePostDataBean) {}
    fun onGroupCommodityClick(itemData: RecommendGroupCommodityDataBean) {}
}
