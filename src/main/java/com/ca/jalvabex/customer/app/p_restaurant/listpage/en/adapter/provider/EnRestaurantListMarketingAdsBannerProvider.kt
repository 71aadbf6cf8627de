/*
 * Binds marketing-ads banner rows in the restaurant list. onCreate inflates the banner layout once
 * per holder and routes its link taps, and onBind pushes each item's banner list into the view.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.databinding.HomeFlowMarketingAdsBannerViewEnBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * 普通商家列表里头Banner
 */
class EnRestaurantListMarketingAdsBannerProvider : BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnRestaurantListMarketingAdsBannerItemVH> {

    /**
     * A new view model is built on every bind with the RESTAURANT_LIST_TAKEAWAY type. A null item
     * or missing banner data passes a null list, and a view that is not a MarketingAdsBannerView
     * is left untouched.
     */
    override fun onBind(holder: EnRestaurantListMarketingAdsBannerItemVH, position: Int, item: EnHomeInformationModuleBean?) {
        (holder.itemView as? MarketingAdsBannerView)?.updateViewWithData(MarketingAdsBannerViewModel(item?.marketingAdsBannerDataModel?.adwareBannerList, MarketingAdsViewType.RESTAURANT_LIST_TAKEAWAY))
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EnRestaurantListMarketingAdsBannerItemVH {
        return EnRestaurantListMarketingAdsBannerItemVH(HomeFlowMarketingAdsBannerViewEnBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            // Each tapped link goes to LinkSkipActivityManager together with the context given at
            // creation.
            root.setSkipLinkBlock {
                LinkSkipActivityManager.skipActivity(context, it)
            }
        })
    }
}
