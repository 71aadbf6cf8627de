/*
 * Binds an ad row that shows a restaurant with its goods in the home feed, and turns its taps into
 * navigation plus a restListClick analytics event. On each bind, convert rebuilds the card model
 * from the item's restaurantGoodsData and attaches two listeners: AdapterClickListener for goods
 * and "more" taps, and a labels listener that keeps the tag-arrow state on the bean and sends row
 * taps to onClick. All three tap paths open the restaurant through clickRestaurantItem and log the
 * same event, built from shipping type, restaurant id and list position.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.android.restaurant.search.adapter.RestaurantGoodsAdapterClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsAdView
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantGoodsItemModule
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @description: Ad for restaurant category block
 */
class FlowRestaurantGoodsAdProvider :
    BaseItemProvider<ChHomeFlowListUIModuleBean, FlowRestaurantGoodsAdProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view) {}

    override fun viewType() = HomeFlowViewTag.RESTAURANT_GOODS_AD.code

    override fun layout() = R.layout.home_flow_restaurant_goods_ad_view

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Reset first, because a recycled holder may carry height 0 from an earlier bind that had
        // no goods data.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A root of any other type gets no data or listeners and keeps the WRAP_CONTENT height.
        if (holder.itemView is RestaurantGoodsAdView) {
            // The model reads isTagFlowSelected, so the tag-flow state saved by onTagArrowClick
            // survives when a recycled row is bound again.
            typeBean.restaurantGoodsData?.let { item ->
                val model =
                    item.getRestaurantGoodsItemModule(item.isTagFlowSelected, false)
                (holder.itemView as RestaurantGoodsAdView).setRestaurantGoodsAdapterClickListener(
                    AdapterClickListener(holder.itemView.context, position, item))
                (holder.itemView as RestaurantGoodsAdView).setRestaurantItemLabelsListener(
                    object : RestaurantItemLabelsListener {
                        override fun onTagArrowClick(isSelected: Boolean) {
                            item.isTagFlowSelected = isSelected
                        }

                        override fun onRestaurantItemClick() {
                            // Row taps reuse onClick, so they open the restaurant and log the
                            // event just as a provider-level click does.
                            onClick(holder, typeBean, position)
                        }
                    })
                (holder.itemView as RestaurantGoodsAdView).updateViewWithData(model)
            } ?: kotlin.run {
                // Collapsing to height 0 keeps the row in the list while it takes no space when
                // there is no goods data.
                holder.itemView.layoutParams.height = 0
            }
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    override fun onClick(holder: Holder, data: ChHomeFlowListUIModuleBean, position: Int) {
        super.onClick(holder, data, position)
        // With no goods data, only the base click handling runs. Position is sent as a string, so
        // position 3 gives "3".
        data.restaurantGoodsData?.let { goods ->
            goods.clickRestaurantItem(holder.itemView.context)
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "0",
                    "",
                    goods.currentShippingType.toString(),
                    goods.restaurantId,
                    position.toString()
                )
            )
        }
    }

    /**
     * Captures context, position and bean from the bind that created it; convert sets a new
     * instance on every bind.
     */
    private inner class AdapterClickListener(
        private val context: Context,
        private val position: Int,
        private val restaurantBean: MiniRestaurantItemBean
    ) : RestaurantGoodsAdapterClickListener {
        override fun onGoodItemClick(goodBean: GoodsListBean) {
            // Opens the restaurant with the tapped goods' id and trace id, then logs the same
            // event as a row tap.
            restaurantBean.clickRestaurantItem(
                context,
                goodBean.goodsId,
                goodBean.gTraceId,
            )
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "0",
                    "",
                    restaurantBean.currentShippingType.toString(),
                    restaurantBean.restaurantId,
                    position.toString()
                )
            )
        }

        override fun onGoodMoreClick() {
            // Opens the restaurant without a goods id, as a row tap does.
            restaurantBean.clickRestaurantItem(context)
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "0",
                    "",
                    restaurantBean.currentShippingType.toString(),
                    restaurantBean.restaurantId,
                    position.toString()
                )
            )
        }
    }
}
