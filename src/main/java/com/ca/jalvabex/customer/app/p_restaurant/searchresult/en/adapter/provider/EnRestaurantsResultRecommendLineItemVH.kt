/*
 * Wraps the inflated recommend-line row binding in a view holder that
 * EnRestaurantsResultRecommendLineProvider creates and binds.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider

import com.ca.jalvabex.customer.databinding.RestaurantListModuleRecommendLineItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantsResultRecommendLineItemVH(viewBinding: RestaurantListModuleRecommendLineItemLayoutBinding):
FTQuickViewHolderCompat<RestaurantListModuleRecommendLineItemLayoutBinding>(viewBinding)
