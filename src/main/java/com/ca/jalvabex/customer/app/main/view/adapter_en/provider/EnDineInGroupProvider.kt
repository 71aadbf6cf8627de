/*
 * Adapter delegate for the dine-in group row of the home list. onBind passes the item's goods
 * model to EnDineInGroupView and installs two click paths. Each path opens a link and then reports
 * its own analytics event. A row with no goods is collapsed to zero height. Each time a holder
 * attaches to the window, it reports a goods exposure event, plus a "more" exposure when the bound
 * view data carries a non-blank link. The module data for these reports comes from
 * boundInformationModule.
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
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.track.HomeFlowListGioTrack
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowViewAnalyticsListener
import com.ca.jalvabex.customer.databinding.EnHomeInformationDineInGroupLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnDineInGroupProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnDineInGroupItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): EnDineInGroupItemVH {
        val viewBinding = EnHomeInformationDineInGroupLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false,
        )
        return EnDineInGroupItemVH(viewBinding)
    }

    override fun onBind(
        holder: EnDineInGroupItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?,
    ) {
        // Clears any zero height left on this recycled holder by an earlier collapsed item.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A null item, a null model or an empty goodsList all lead to the collapse branch.
        item?.enDineInGroupModel?.takeIf {
            it.goodsList.isNotEmpty()
        }?.let { goodsModule ->
            (holder.itemView as? EnDineInGroupView)?.apply {
                setEnRecommendGoodsListener(object :
                    EnRecommendGoodsModelListener {
                    // This is the "more" path. Its click report uses the business value from the
                    // item's original data, not the row position.
                    override fun skipToGoodsLoadingPage(link: String?) {
                        skipToLink(holder.itemView.context, link)
                        HomeInformalFlowItemClickGioListener()
                            .V2HomeMoreCompoClick(item?.originalData?.business)
                    }

                    // This is the restaurant-detail path. Its click report uses the adapter
                    // position captured when this bind ran.
                    override fun skipToRestaurantDetailPage(link: String?) {
                        skipToLink(holder.itemView.context, link)
                        HomeFlowListGioTrack.reportRecommendDineInProductClickEvent(position)
                    }
                })
                updateViewWithData(goodsModule)
            }
        } ?: run {
            // Also reached when itemView is not an EnDineInGroupView, because the failed safe cast
            // makes the chain return null.
            holder.itemView.layoutParams.height = 0
        }
    }

    private fun skipToLink(context: Context, link: String?) {
        LinkSkipActivityManager.skipActivity(context, link)
    }

    /**
     * Runs on every attach, so a row that scrolls out and back in reports its exposure again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to
        // this adapter, and the value is sent as its string form.
        val position: Int = holder.bindingAdapterPosition
        // A null result here sends a null business value to both exposure reports.
        val moduleData = holder.boundInformationModule()
        /**
         * 上报曝光
         */
        InformationFlowViewAnalyticsListener<Any>("0")
            .onGoodsCompoViewBrowse(moduleData?.business, position.toString(), "0")

        (holder.itemView as? EnDineInGroupView)?.apply {
            // The "more" exposure is sent only when viewData is present and its link is not null,
            // empty or blank.
            viewData?.takeIf {
                it.link.isNotNullOrEmptyOrBlank()
            }?.let {
                InformationFlowViewAnalyticsListener<Any>("0")
                    .onMoreCompoViewBrowse(moduleData?.business)
            }
        }
    }
}
