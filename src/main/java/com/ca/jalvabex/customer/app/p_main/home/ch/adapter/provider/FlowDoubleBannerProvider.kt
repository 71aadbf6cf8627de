/*
 * Item provider for the double-banner row of the home flow list, keyed to
 * HomeFlowViewTag.DOUBLE_BANNER. convert binds bannerModuleData to a DoubleBannerWidget, reports
 * its banner list to DcmAdsTracker, attaches new click and click-tracking listeners, and sets the
 * widget's background. Null data or a different inflated view collapses the row to zero height.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleBannerWidget
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowDoubleBannerProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowDoubleBannerProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int {
        return HomeFlowViewTag.DOUBLE_BANNER.code
    }

    override fun layout(): Int {
        return R.layout.home_flow_double_banner_view
    }

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Height is reset to WRAP_CONTENT before anything else, undoing any collapse to 0 left on
        // this recycled holder.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        typeBean.bannerModuleData?.let {
            if (holder.itemView is DoubleBannerWidget) {
                (holder.itemView as DoubleBannerWidget).run {
                    // viewType() here is this provider's DOUBLE_BANNER code, passed to the widget
                    // with the row position.
                    bindData(it, viewType(), position)
                    // Runs on every bind, so a row scrolled away and back is reported again.
                    DcmAdsTracker.reportFlowListDoubleBannerAds(it.bannerList)
                    // New listener instances are made on each bind, using the widget's own
                    // context.
                    setInformationFlowClickListener(InformalFlowItemClickListener(context))
                    setOnInformationFlowClickGioListener(HomeInformalFlowItemClickGioListener(), position)
                    setBackgroundTransparent(this)
                }
            } else {
                holder.itemView.layoutParams.height = 0
            }
        } ?: kotlin.run {
            holder.itemView.layoutParams.height = 0
        }
    }

    /**
     * Replaces the group's background with R.color.color_00000000, whatever background the
     * inflated layout had.
     */
    private fun setBackgroundTransparent(group: ViewGroup) {
        group.setBackgroundColor(ContextCompat.getColor(group.context, R.color.color_00000000))
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }
}
