/*
 * Wraps the inflated search-empty row binding in a view holder that
 * EnRestaurantsResultEmptyProvider creates and binds.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider

import com.ca.jalvabex.customer.databinding.RestaurantListModuleSearchEmptyItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantsResultEmptyItemVH(viewBinding: RestaurantListModuleSearchEmptyItemLayoutBinding) :
    FTQuickViewHolderCompat<RestaurantListModuleSearchEmptyItemLayoutBinding>(viewBinding)
