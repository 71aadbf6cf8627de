/*
 * Declares tap callbacks for three kinds of local-life search results: posts, group commodities
 * and drainage cards. None has a default, so an implementer must handle all three.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendLocalLifeDrainageCardDataBean

interface OnLocalLifeResultItemClickListener {
    fun onLocalLifePostClick(itemData: LocalLifePostDataBean)
    fun onGroupCommodityClick(itemData: RecommendGroupCommodityDataBean)
    fun onLocalLifeDrainageCardClick(itemData: RecommendLocalLifeDrainageCardDataBean)
}
