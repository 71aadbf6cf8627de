/*
 * Binds the marketing banner at the top of the home feed. convert wraps bannerList from
 * marketingAdsBannerModuleData in a view model marked HOME_TOP_BANNER and hands it to
 * MarketingAdsBannerView. createViewHolder attaches the link handler once per holder, so binding
 * does not have to set it again.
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

class FlowTopBannerProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowTopBannerProvider.Holder>() {
    override fun viewType(): Int = HomeFlowViewTag.FLOW_TOP_BANNER.code

    override fun layout(): Int = R.layout.home_flow_marketing_ads_banner_view

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // When there is no banner data, convert returns early. Unlike the goods providers, the
        // height is not changed, so the view keeps whatever it last showed. The cast that follows
        // assumes the layout inflates a MarketingAdsBannerView.
        val bannerModule = typeBean.marketingAdsBannerModuleData?:return
            (holder.itemView as MarketingAdsBannerView).updateViewWithData(MarketingAdsBannerViewModel(bannerModule.bannerList, MarketingAdsViewType.HOME_TOP_BANNER))

    }

    override fun createViewHolder(view: View): Holder {
        val holder = Holder(view)
        // The handler is attached only when the inflated view really is a MarketingAdsBannerView.
        if (view is MarketingAdsBannerView) {
            view.setSkipLinkBlock {
                    // The link is opened with the banner view's own context.
                    LinkSkipActivityManager.skipActivity(view.context, it)
                }
        }
        return holder
    }


    class Holder(view: View) : BaseViewHolder(view)
}
