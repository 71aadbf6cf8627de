/*
 * Binds one home-feed row that shows a restaurant ad along with its goods. convert reads
 * restaurantGoodsData from the row bean, turns it into an item module and wires click listeners,
 * then pushes the module into RestaurantGoodsAdViewV2. If the row has no data, the row collapses
 * to zero height. A tap on the row, on a goods item or on the "more" entry opens the restaurant
 * through clickRestaurantItem, and each of these logs the same restListClick event tagged with the
 * row position. The expanded state of the tag list is stored on the bean, so it is read again on
 * every bind.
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
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsAdViewV2
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantGoodsItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowRestaurantGoodsAdProviderV2 : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowRestaurantGoodsAdProviderV2.Holder>() {
    override fun viewType(): Int = HomeFlowViewTag.RESTAURANT_GOODS_AD.code

    override fun layout(): Int = R.layout.home_flow_restaurant_goods_ad_view_v2

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Holders are recycled, so the height is reset before binding. Without this reset, a view
        // that was collapsed to 0 for an empty row would stay hidden when reused for a row with
        // data.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // If the inflated view is some other class, nothing is bound and the row keeps
        // WRAP_CONTENT height.
        if(holder.itemView is RestaurantGoodsAdViewV2) {
            typeBean.restaurantGoodsData?.let {
                // The second flag is passed as false here. The plain goods provider calls this
                // with the selection flag alone.
                val itemModule = it.getRestaurantGoodsItemModule(it.isTagFlowSelected , false)
                (holder.itemView as RestaurantGoodsAdViewV2).setRestaurantGoodsAdapterClickListener(AdapterClickListener(holder.itemView.context, position, it))
                (holder.itemView as RestaurantGoodsAdViewV2).setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                    override fun onTagArrowClick(isSelected: Boolean) {
                        // The new state is written back to the bean so that the next convert for
                        // this row rebuilds the module with the same expanded tag list.
                        it.isTagFlowSelected = isSelected
                    }

                    override fun onRestaurantItemClick() {
                        // Row taps go through the provider's own onClick, so they navigate and log
                        // exactly like an adapter-level item click.
                        onClick(holder, typeBean, position)
                    }
                })
                (holder.itemView as RestaurantGoodsAdViewV2).updateViewWithData(itemModule)
            } ?: let {
                // This branch is reached only for a RestaurantGoodsAdViewV2 whose bean has no
                // restaurantGoodsData.
                holder.itemView.layoutParams.height = 0
            }
        }

    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    /**
     * After super, nothing happens if restaurantGoodsData is null. For row 3 the event is sent
     * with "0", "", the shipping type as text, the restaurantId and "3".
     */
    override fun onClick(holder: Holder, data: ChHomeFlowListUIModuleBean, position: Int) {
        super.onClick(holder, data, position)
        data.restaurantGoodsData?.let {
            it.clickRestaurantItem(holder.itemView.context)
            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("0","",it.currentShippingType.toString(),
                it.restaurantId, position.toString()))
        }
    }

    class Holder(view: View) : BaseViewHolder(view)

    /**
     * A new instance is set on every convert, so the captured position and bean follow the current
     * binding.
     */
    private inner class AdapterClickListener(private val context: Context, private val position: Int,private val restaurantBean: MiniRestaurantItemBean ):
        RestaurantGoodsAdapterClickListener{
        /**
         * The goods id and trace id go to clickRestaurantItem, but the logged event matches a row
         * tap, so the event alone does not tell which goods item was hit.
         */
        override fun onGoodItemClick(goodBean: GoodsListBean) {
            restaurantBean.clickRestaurantItem(context, goodBean.goodsId, goodBean.gTraceId)

            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("0","",restaurantBean.currentShippingType.toString(),
                restaurantBean.restaurantId, position.toString()))

        }

        /**
         * Opens the restaurant without a goods id, like a row tap.
         */
        override fun onGoodMoreClick() {
            restaurantBean.clickRestaurantItem(context)

            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("0","",restaurantBean.currentShippingType.toString(),
                restaurantBean.restaurantId, position.toString()))
        }

    }
}
