/*
 * Supplies the marketing banner row of the order list. onCreate inflates the layout, gives the
 * MarketingAdsBannerView its rounded background once and wires the view's skip-link callback to a
 * block stored here. onBind only hides the row or hands the banner list to the view with the
 * ORDER_LIST_BANNER type. The styling and the callback live in onCreate because neither depends on
 * the item.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListMarketingAdsBannerItemLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType

import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter4.BaseMultiItemAdapter

class OrderListMarketingAdsBannerProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<OrderListUIModel, OrderMarketingAdsBannerItemVH> {

    override fun onBind(
        holder: OrderMarketingAdsBannerItemVH,
        position: Int,
        item: OrderListUIModel?
    ) {
        val markingAdsBannerModel = item?.getMarkingAdsBannerModel()
        val view = holder.itemView as? MarketingAdsBannerView
        // A null item also lands here, because the banner model is then null as well.
        if (markingAdsBannerModel == null || view == null) {
            // Collapse the item when there is no banner to show
            holder.itemView.layoutParams.height = 0
        } else {
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.updateViewWithData(
                MarketingAdsBannerViewModel(
                    markingAdsBannerModel.adwareBannerList,
                    MarketingAdsViewType.ORDER_LIST_BANNER
                )
            )
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): OrderMarketingAdsBannerItemVH {
        val binding = OrderListMarketingAdsBannerItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val vh = OrderMarketingAdsBannerItemVH(binding)
        (vh.itemView as MarketingAdsBannerView).let { view ->
            view.background =  shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        BaseApplication.getApplication(),
                        R.color.common_color_FFFFFF
                    )
                )
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 12f.dp2px()
            }
            // The stored block is looked up when a link is tapped, not here, so
            // setBannerSkipLinkBlock may be called after holders exist. A null link is passed on
            // as an empty string, and nothing happens while no block is set.
            view.setSkipLinkBlock {
                onSkipLinkBlock?.invoke(it.orEmpty())
            }
        }
        return vh
    }

    private var onSkipLinkBlock: ((String) -> Unit)? = null
    fun setBannerSkipLinkBlock(onSkipLinkBlock: (String) -> Unit) {
        this.onSkipLinkBlock = onSkipLinkBlock
    }
}
