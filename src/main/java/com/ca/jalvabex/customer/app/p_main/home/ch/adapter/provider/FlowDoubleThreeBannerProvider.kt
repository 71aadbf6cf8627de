/*
 * Item provider for the double-three-banner row of the home flow list, keyed to
 * HomeFlowViewTag.DOUBLE_THREE_BANNER. convert binds bannerModuleData to a
 * DoubleThreeBannerWidget, reports its banner list to DcmAdsTracker, attaches new click and
 * tracking listeners, and sets the background color. When the data is null or the inflated view is
 * not that widget, the row is collapsed to zero height.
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
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleThreeBannerWidget
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowDoubleThreeBannerProvider : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowDoubleThreeBannerProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int {
        return HomeFlowViewTag.DOUBLE_THREE_BANNER.code
    }

    override fun layout(): Int {
        return R.layout.home_flow_double_three_banner_view
    }

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Restoring WRAP_CONTENT first lets a holder that an earlier bind set to height 0 show
        // content again.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        typeBean.bannerModuleData?.let {
            if (holder.itemView is DoubleThreeBannerWidget) {
                (holder.itemView as DoubleThreeBannerWidget).run {
                    // Passes this provider's DOUBLE_THREE_BANNER code and the row position along
                    // with the data.
                    bindData(it, viewType(), position)
                    // Called on each bind, so the same banners are reported each time the row is
                    // bound again.
                    DcmAdsTracker.reportFlowListDoubleThreeBannerAds(it.bannerList)
                    // Both listeners are rebuilt on every bind; the tracking listener also gets
                    // the current position.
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
     * Sets R.color.color_00000000 as the group's background, replacing the background from the
     * layout.
     */
    private fun setBackgroundTransparent(group: ViewGroup) {
        group.setBackgroundColor(ContextCompat.getColor(group.context, R.color.color_00000000))
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }
}
