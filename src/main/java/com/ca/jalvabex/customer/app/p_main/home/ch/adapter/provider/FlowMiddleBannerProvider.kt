/*
 * Shows the middle marketing banner of the home flow. The click route is wired once per holder in
 * createViewHolder, while convert only replaces the banner list on each bind, so a recycled holder
 * keeps the same link handler.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View

import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowMiddleBannerProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowMiddleBannerProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int = HomeFlowViewTag.MIDDLE_ADWARE_BANNER.code

    override fun layout(): Int = R.layout.home_flow_marketing_ads_banner_view

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // If the banner data is null, the view keeps whatever it showed before. The cast below is
        // unchecked and throws ClassCastException when the layout root is not a
        // MarketingAdsBannerView.
        typeBean.marketingAdsBannerModuleData?.let { middleBannerData ->
            (holder.itemView as MarketingAdsBannerView).updateViewWithData(
                MarketingAdsBannerViewModel(
                    bannerList = middleBannerData.bannerList,
                    viewType = MarketingAdsViewType.HOME_FLOW_BANNER
                )
            )
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view).apply {
            (view as? MarketingAdsBannerView)?.apply {
                // The block gets the tapped banner's link and opens it with the view's own
                // context.
                setSkipLinkBlock {
                    LinkSkipActivityManager.skipActivity(view.context, it)
                }
            }
        }
    }

}
