/*
 * Binds the home feed's top ad banner row by reusing the shared marketing banner view. onBind
 * restores the row height. setViewData then hands the banner list to EnAdsBannerView as a
 * HOME_TOP_BANNER view model and routes its link taps to LinkSkipActivityManager. A missing model,
 * an empty list or a root of another view type returns false, and the row collapses to height 0.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnAdsBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnAdsBannerView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.databinding.EnAdsBannerLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnFlowTopBannerItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnFlowTopBannerItemVH> {
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): EnFlowTopBannerItemVH {
        val viewBinding = EnAdsBannerLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return EnFlowTopBannerItemVH(viewBinding)
    }

    override fun onBind(
        holder: EnFlowTopBannerItemVH, position: Int, item: EnHomeInformationModuleBean?
    ) {
        // Needed because a recycled holder may keep height 0 from an earlier item that had no
        // banners.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val isSuccess = setViewData(
            holder.itemView, item?.enAdsBannerModel
        )
        if (!isSuccess) {
            // Nothing to show: collapse the item
            holder.itemView.layoutParams.height = 0
        }
    }

    private fun setViewData(target: View, model: EnAdsBannerModel?): Boolean {
        val data = model ?: return false
        if (data.bannerList.isEmpty()) {
            return false
        }
        val view = target as? EnAdsBannerView ?: return false
        // Unlike the double-banner rows, no tracker is called in this provider; the view passes
        // the link, and this block only opens it.
        view.setSkipLinkBlock { link ->
            LinkSkipActivityManager.skipActivity(view.context, link)
        }
        view.updateViewWithData(
            MarketingAdsBannerViewModel(
                bannerList = data.bannerList,
                viewType = MarketingAdsViewType.HOME_TOP_BANNER,
            )
        )
        return true
    }
}
