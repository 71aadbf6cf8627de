/*
 * Binds the home feed's double-banner row. onCreate inflates the layout. onBind resets the row
 * height, then setViewData either fills the banner view and installs its click listener, or
 * returns false so onBind collapses the row to zero height. A banner tap goes to the DCM tracker
 * first and opens the banner link only when that call returns false. Every tap is then reported as
 * a click event with the row position.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerGioTracker
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleBannerListener
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDoubleBannerView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.databinding.EnHomeInformationDoubleBannerLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.BannerItemBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnDoubleBannerItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnDoubleBannerItemVH> {
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): EnDoubleBannerItemVH {
        val viewBinding = EnHomeInformationDoubleBannerLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return EnDoubleBannerItemVH(viewBinding)
    }

    override fun onBind(
        holder: EnDoubleBannerItemVH, position: Int, item: EnHomeInformationModuleBean?
    ) {
        // Holders are recycled, so a row collapsed to height 0 for an earlier item must be
        // restored to WRAP_CONTENT before binding, or it would stay hidden even when this item has
        // data.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val isSuccess = setViewData(
            holder.itemView, item?.enDoubleBannerModel, item, position
        )
        if (!isSuccess) {
            // Nothing to show: collapse the item
            holder.itemView.layoutParams.height = 0
        }
    }

    private fun setViewData(
        target: View, model: EnDoubleBannerModel?, item: EnHomeInformationModuleBean?, position: Int
    ): Boolean {
        // Any early false return here, including a layout root that is not an EnDoubleBannerView,
        // makes onBind set the row height to 0.
        val data = model ?: return false
        // At least two banners are needed. A list of fewer collapses the row.
        if (data.bannerList.size < 2) {
            return false
        }
        val view = target as? EnDoubleBannerView ?: return false
        // The listener is replaced on every bind, so it captures this bind's row position. That
        // row position is what gets reported, not the itemPosition passed to the callback.
        view.setEnDoubleBannerListener(object : EnDoubleBannerListener {
            override fun onBannerItemClick(
                model: BannerItemBean?, itemPosition: Int
            ) {
                doBannerClick(target.context, model)
                bannerClickGio(model, position)
            }
        })
        view.updateViewWithData(data)
        return true
    }

    private fun doBannerClick(context: Context, model: BannerItemBean?) {
        // A true result counts as handled, and no link is opened. A null model still reaches both
        // calls, and skipActivity then receives a null link.
        val result = DcmAdsTracker.doClickDcmDoubleBannerAds(model)
        if (result) return
        LinkSkipActivityManager.skipActivity(context, model?.link)
    }

    /**
     * Sends the click event with moduleType "2". Tracking fields come from the tapped banner; a
     * missing banner sends null fields rather than skipping the event.
     */
    private fun bannerClickGio(bannerModel: BannerItemBean?, position: Int) {
        MarketingAdsBannerGioTracker.reportHomeBannerClickEvent(
            topic = "2",
            optionKey = bannerModel?.itemTracking?.optionKey,
            optionValue = bannerModel?.itemTracking?.optionValue,
            optionTitle = bannerModel?.itemTracking?.optionTitle,
            position = position,
            bannerStyle = 1
        )
    }
}
