/*
 * View holder that wraps the inflated English marketing-ads banner binding built by
 * EnRestaurantListMarketingAdsBannerProvider.onCreate.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.provider

import com.ca.jalvabex.customer.databinding.HomeFlowMarketingAdsBannerViewEnBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantListMarketingAdsBannerItemVH(viewBinding: HomeFlowMarketingAdsBannerViewEnBinding) :
    FTQuickViewHolderCompat<HomeFlowMarketingAdsBannerViewEnBinding>(viewBinding)
