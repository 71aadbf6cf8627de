/*
 * Shows the marketing-ads banner row in the order evaluate list. The adapter takes the view type
 * and layout from here and builds a Holder for each view. convert then hands the row's banner data
 * to that Holder. Link clicks on the banner go to a callback that the owner stores with
 * setBannerSkipLinkBlock. The callback is read at click time, so setting it after holders exist
 * still works.
 */
package com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate

import android.view.View

import ca.jalvabex.android.order.R
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType

import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class OrderEvaluateMarketingAdsBannerProvider: BaseItemProvider<OrderListUIModel, OrderEvaluateMarketingAdsBannerProvider.Holder>() {

    /**
     * Stays null until setBannerSkipLinkBlock is called, and while it is null, banner link clicks
     * are dropped.
     */
    private var onSkipLinkBlock: ((String) -> Unit)? = null

    class Holder(view: View): BaseViewHolder(view) {
        fun bindData(model: MarketingAdsBannerDataModel?) {
            itemView?.let {
                // Binds only when there is data and the item view is a MarketingAdsBannerView.
                // With a null model the recycled view keeps whatever banner it showed before.
                if (model != null && it is MarketingAdsBannerView) {
                    it.updateViewWithData(
                        MarketingAdsBannerViewModel(
                            bannerList = model.adwareBannerList,
                            MarketingAdsViewType.ORDER_LIST_BANNER
                        )
                    )
                }
            }
        }
    }

    override fun viewType(): Int {
        return OrderListUIType.MARKETING_ADS_BANNER_TYPE.type
    }

    override fun layout(): Int {
        return R.layout.order_evaluate_marketing_ads_banner_item_layout
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view).also {
            if (view is MarketingAdsBannerView) {
                // The lambda looks up onSkipLinkBlock on each click, not when the holder is built.
                // A null link is passed on as an empty string.
                view.setSkipLinkBlock {
                    onSkipLinkBlock?.invoke(it.orEmpty())
                }
            }
        }
    }

    override fun convert(holder: Holder, model: OrderListUIModel, position: Int) {
        // The model may hold no banner data. In that case bindData skips binding.
        val markingAdsBannerModel = model.getMarkingAdsBannerModel()
        if (holder.itemView is MarketingAdsBannerView){
            holder.bindData(markingAdsBannerModel)
        }
    }

    /**
     * Replaces any earlier callback. Holders already created pick up the new one on their next
     * click.
     */
    fun setBannerSkipLinkBlock(block: (String) -> Unit) {
        onSkipLinkBlock = block
    }
}
