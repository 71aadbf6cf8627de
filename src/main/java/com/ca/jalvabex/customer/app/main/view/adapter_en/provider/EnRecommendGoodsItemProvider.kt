/*
 * Binds the recommended-goods module of the home information feed and reports its views and
 * clicks. onBind gives a non-empty goods model to an EnRecommendGoodsView and wires its two
 * callbacks; both open a link through LinkSkipActivityManager and then send different tracking
 * events. Empty modules are collapsed to zero height, and browse events are reported each time a
 * holder is attached to the window.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.boundInformationModule
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInGroupView
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendGoodsModelListener
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendGoodsView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.track.HomeFlowListGioTrack
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowViewAnalyticsListener
import com.ca.jalvabex.customer.databinding.EnHomeInformationRecommendGoodsLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnRecommendGoodsItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnRecommendGoodsItemVH> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnRecommendGoodsItemVH {
        return EnRecommendGoodsItemVH(
            EnHomeInformationRecommendGoodsLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBind(
        holder: EnRecommendGoodsItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?
    ) {
        // Resets the height that a previous empty bind of this recycled holder may have set to 0.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Binds only when the goods list is non-empty and the view is an EnRecommendGoodsView;
        // anything else ends in the collapse below.
        item?.enRecommendGoodsModel?.takeIf { it.goodsList.isNotEmpty() }?.let { data ->
            holder.itemView.let { itemView ->
                (itemView as? EnRecommendGoodsView)?.run {
                    setEnRecommendGoodsListener(object : EnRecommendGoodsModelListener {
                        override fun skipToGoodsLoadingPage(link: String?) {
                            skipToLink(holder.itemView.context, link)
                            HomeInformalFlowItemClickGioListener().apply {
                                // The more-link click is tracked by the module's business value.
                                V2HomeMoreCompoClick(item.originalData?.business)
                            }
                        }

                        override fun skipToRestaurantDetailPage(link: String?) {
                            skipToLink(holder.itemView.context, link)
                            // A detail-page click is tracked by the module's adapter position
                            // captured at this bind.
                            HomeFlowListGioTrack.reportRecommendGoodsClickEvent(position)
                        }

                    })
                    updateViewWithData(data)
                    return
                }
            }
        }
        // Nothing to show: collapse the item
        holder.itemView.layoutParams.height = 0
    }

    private fun skipToLink(context: Context, link: String?) {
        LinkSkipActivityManager.skipActivity(context, link)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Read at attach time; it is RecyclerView.NO_POSITION (-1) if the holder is not bound to
        // the adapter, and is reported as a string either way.
        val adapterIndex = holder.bindingAdapterPosition
        val moduleData = holder.boundInformationModule()
        // Runs on every attach, so scrolling a module off screen and back reports another browse.
        InformationFlowViewAnalyticsListener<Any>("0").onGoodsCompoViewBrowse(moduleData?.business,adapterIndex.toString(),"0")

        (holder.itemView as? EnDineInGroupView)?.viewData?.run {
            // The more-component browse is reported only when the item view is an
            // EnDineInGroupView whose viewData link is non-blank.
            if(this.link.isNotNullOrEmptyOrBlank()){
                InformationFlowViewAnalyticsListener<Any>("0").onMoreCompoViewBrowse(moduleData?.business)
            }
        }
    }

}
