/*
 * Binds English information-flow middle-banner items to a MarketingAdsBannerView that shows the
 * module's marketing banner list. Each bind resets the row height to wrap content. It then
 * collapses the row to zero when the module has no banners or the inflated root is not that view,
 * so such items take no space. The holder factory gives the view its link handler once per holder,
 * sending taps through the link skip manager.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider

import android.view.View
import android.view.ViewGroup

import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.Constants
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 英文版信息流运营位
 */
@Deprecated("已废弃，英文版信息流已被替代为FlowMiddleBannerProvider")
class EnFlowMarketingAdsBannerProvider:BaseItemProvider<UIModuleBean, EnFlowMarketingAdsBannerProvider.Holder>() {
    override fun viewType(): Int {
        return Constants.InformationFlowItemType.EN_FLOW_MIDDLE_BANNER.typeValue
    }

    override fun layout(): Int {
        return R.layout.home_flow_marketing_ads_banner_view_en
    }

    override fun convert(holder: Holder, typeBean: UIModuleBean, position: Int) {
        // Reset first because holders are recycled: without it, a row collapsed for an empty item
        // would stay at height zero after being rebound to one with banners.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A null module and a null or empty bannerList are both treated as empty.
        if (typeBean.marketingAdsBannerModuleData == null || typeBean.marketingAdsBannerModuleData?.bannerList.isNullOrEmpty()) { //数据不存在或数据为空时设置高度为0
            holder.itemView.layoutParams.height = 0
        }else if (holder.itemView is MarketingAdsBannerView) {
            (holder.itemView as MarketingAdsBannerView).updateViewWithData(MarketingAdsBannerViewModel(
                typeBean.marketingAdsBannerModuleData?.bannerList,
                MarketingAdsViewType.HOME_FLOW_BANNER
            ))
        }else { //view 不一致时
            holder.itemView.layoutParams.height = 0
        }

    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view).apply {
            if (view is MarketingAdsBannerView) {
                // Set when the holder is created rather than in convert, so each view gets its
                // link handler once instead of on every bind.
                view.setSkipLinkBlock {
                    LinkSkipActivityManager.skipActivity(view.context, it)
                }
            }
        }
    }

    class Holder(view: View) : BaseViewHolder(view)
}
