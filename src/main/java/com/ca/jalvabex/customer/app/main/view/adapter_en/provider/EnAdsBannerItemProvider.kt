/*
 * Adapter delegate for the ads-banner row of the multi-type home list. onCreate inflates the
 * banner layout into an EnAdsBannerItemVH. onBind wraps the item's banner list in a
 * MarketingAdsBannerViewModel of type HOME_FLOW_BANNER and hands it to EnAdsBannerView. A row with
 * nothing to show stays in the list but is collapsed to zero height.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnAdsBannerView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.databinding.EnAdsBannerLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnAdsBannerItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnAdsBannerItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): EnAdsBannerItemVH {
        val viewBinding = EnAdsBannerLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return EnAdsBannerItemVH(viewBinding)
    }

    @Suppress("MagicNumber")
    override fun onBind(
        holder: EnAdsBannerItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?,
    ) {
        // Holders are recycled, and one may have been collapsed for an earlier item, so each bind
        // first restores wrap-content height.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A null item, a null banner model or an empty banner list all skip to the collapse branch
        // below.
        item?.enAdsBannerModel?.takeIf {
            it.bannerList.isNotEmpty()
        }?.let {
            (holder.itemView as? EnAdsBannerView)?.apply {
                // The click block is set again on every bind, so links open with this view's own
                // context.
                setSkipLinkBlock { link ->
                    LinkSkipActivityManager.skipActivity(context, link)
                }
                val adsModel = MarketingAdsBannerViewModel(
                    it.bannerList,
                    MarketingAdsViewType.HOME_FLOW_BANNER,
                )
                updateViewWithData(adsModel)
            }
        } ?: run {
            // This also runs when itemView is not an EnAdsBannerView, because the failed safe cast
            // makes the let chain return null.
            holder.itemView.layoutParams.height = 0
        }
    }
}
