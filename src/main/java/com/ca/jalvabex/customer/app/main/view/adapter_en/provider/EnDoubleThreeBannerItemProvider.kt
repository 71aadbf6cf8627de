/*
 * Binds the home feed's double-three banner row. onCreate inflates its layout, and onBind restores
 * the row height before setViewData fills the view. setViewData needs a model with at least five
 * banners and an EnDoubleThreeBannerView root; in any other case it returns false and onBind
 * collapses the row to height 0. A tap tries the DCM double-three tracker first, opens the banner
 * link only if that returns false, and then reports a click event with topic "3".
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerGioTracker
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleThreeBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleThreeBannerView
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleThreeListener
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.databinding.EnHomeInformationDoubleThreeBannerLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.BannerItemBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnDoubleThreeBannerItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnDoubleThreeBannerItemVH> {
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): EnDoubleThreeBannerItemVH {
        val viewBinding = EnHomeInformationDoubleThreeBannerLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return EnDoubleThreeBannerItemVH(viewBinding)
    }

    override fun onBind(
        holder: EnDoubleThreeBannerItemVH, position: Int, item: EnHomeInformationModuleBean?
    ) {
        // Resetting the height first matters for recycled holders, which may still carry the 0
        // height from an item that failed to bind.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val isSuccess = setViewData(
            holder.itemView, item?.enDoubleThreeBannerModel, item, position
        )
        if (!isSuccess) {
            // Nothing to show: collapse the item
            holder.itemView.layoutParams.height = 0
        }
    }

    private fun setViewData(
        target: View, model: EnDoubleThreeBannerModel?, item: EnHomeInformationModuleBean?, position: Int
    ): Boolean {
        val data = model ?: return false
        // Five is the minimum: a list of four banners returns false and the row is hidden, while
        // five or more are handed to updateViewWithData.
        if (data.bannerList.size < 5) {
            return false

        }
        val view = target as? EnDoubleThreeBannerView ?: return false
        // The listener is set on every bind, so the callback reports this bind's row position. The
        // banner passed to this listener's callback is never null.
        view.setEnDoubleThreeListener(object : EnDoubleThreeListener {
            override fun onBannerItemClick(model: BannerItemBean) {
                doBannerClick(target.context, model)
                bannerClickGio(model, position)
            }
        })
        view.updateViewWithData(data)
        return true
    }

    private fun doBannerClick(context: Context, model: BannerItemBean?) {
        // Returning early on a true result means a tracked click never also opens the link.
        val result = DcmAdsTracker.doClickDcmDoubleThreeAds(model)
        if (result) return
        LinkSkipActivityManager.skipActivity(context, model?.link)
    }

    /**
     * Same as the double-banner event, but with moduleType "3". Tracking fields come from the
     * tapped banner.
     */
    private fun bannerClickGio(bannerModel: BannerItemBean?, position: Int) {
        MarketingAdsBannerGioTracker.reportHomeBannerClickEvent(
            topic = "3",
            optionKey = bannerModel?.itemTracking?.optionKey,
            optionValue = bannerModel?.itemTracking?.optionValue,
            optionTitle = bannerModel?.itemTracking?.optionTitle,
            position = position,
            bannerStyle = 1
        )
    }
}
