/*
 * Binds the marketing-ad banner rows of the restaurant list. createViewHolder sets the banner's
 * link callback once for each new view, and convert fills the view on every bind. convert uses the
 * row only when its data is a MarketingAdsBannerDataModel, passing its banner list with the
 * takeaway restaurant-list view type.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider

import android.view.View

import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListViewType
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class ChRestaurantListBannerProvider :
    BaseItemProvider<ZhRestaurantListUiModel, ChRestaurantListBannerProvider.Holder>() {

    override fun viewType() = ZhRestaurantListViewType.MARKETING_ADS_BANNER.code

    override fun layout() =
        R.layout.home_flow_marketing_ads_banner_view

    override fun convert(holder: Holder, uiModel: ZhRestaurantListUiModel, position: Int) {
        val data = uiModel.data
        // A row whose data is any other model returns here, so the view keeps whatever it last
        // displayed.
        if (data !is MarketingAdsBannerDataModel) {
            return
        }
        // This relies on the inflated layout's root being a MarketingAdsBannerView.
        val marketingAdsBannerView = holder.itemView as MarketingAdsBannerView
        marketingAdsBannerView.updateViewWithData(
            MarketingAdsBannerViewModel(
                data.adwareBannerList,
                MarketingAdsViewType.RESTAURANT_LIST_TAKEAWAY
            )
        )
    }

    override fun createViewHolder(view: View): Holder {
        val holder = Holder(view)
        if (view is MarketingAdsBannerView) {
            // This is set at holder creation rather than in convert, so every later bind of this
            // view reuses it. Each tapped link is opened from the view's own context.
            view.setSkipLinkBlock {
                LinkSkipActivityManager.skipActivity(view.context, it)
            }
        }
        return holder
    }


    class Holder(view: View) : BaseViewHolder(view)


}
