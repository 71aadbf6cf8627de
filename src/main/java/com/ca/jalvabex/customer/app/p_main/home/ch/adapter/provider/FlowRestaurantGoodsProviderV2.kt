/*
 * Binds the regular (non-ad) restaurant-with-goods row of the home feed onto
 * RestaurantGoodsViewV2. convert resets the row height, builds an item module from the bean's
 * restaurantGoodsData using the saved tag-list selection, attaches a goods-click listener and a
 * labels listener, and then updates the view. When restaurantGoodsData is null, the row is hidden
 * by setting its height to 0. Row, goods and "more" taps all open the restaurant and send one
 * restListClick analytics event carrying the shipping type, the restaurant id and the row
 * position.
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
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantGoodsViewV2
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantGoodsItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class FlowRestaurantGoodsProviderV2 : BaseItemProvider<ChHomeFlowListUIModuleBean, FlowRestaurantGoodsProviderV2.Holder>() {
    override fun viewType(): Int = HomeFlowViewTag.RESTAURANT_GOODS.code

    override fun layout(): Int = R.layout.home_flow_restaurant_goods_view_v2

    /**
     * The order matters: the listeners are set before updateViewWithData, so the view already has
     * its callbacks when it renders the new module.
     */
    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        // Restores the normal height first, because a recycled holder may still carry the 0 height
        // set for an empty row.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Any view that is not RestaurantGoodsViewV2 is skipped entirely and keeps WRAP_CONTENT.
        if(holder.itemView is RestaurantGoodsViewV2){
            typeBean.restaurantGoodsData?.let {
                // Only the selection flag is passed here, whereas the ad provider also passes
                // false.
                val itemModule = it.getRestaurantGoodsItemModule(it.isTagFlowSelected)
                (holder.itemView as RestaurantGoodsViewV2).setRestaurantGoodsAdapterClickListener(
                    AdapterClickListener(
                        holder.itemView.context,
                        position,
                        it
                    )
                )
                (holder.itemView as RestaurantGoodsViewV2).setRestaurantItemLabelsListener(
                    object : RestaurantItemLabelsListener {
                        override fun onTagArrowClick(isSelected: Boolean) {
                            // Saving the flag on the bean lets the tag list reopen in the same
                            // state when this row scrolls back into view and is rebound.
                            it.isTagFlowSelected =isSelected
                        }

                        override fun onRestaurantItemClick() {
                            // Reuses onClick so a tap on the restaurant area behaves the same as a
                            // list item click.
                            onClick(holder, typeBean, position)
                        }
                    })
                (holder.itemView as RestaurantGoodsViewV2).updateViewWithData(itemModule)
            }?: let {
                // Empty data leaves a zero-height row rather than a blank card. This is done only
                // when the view type check above passed.
                holder.itemView.layoutParams.height = 0
            }
        }

    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    /**
     * super runs first; the navigation and the event follow only when the bean has restaurant
     * data. For example, position 0 is sent as "0", and the first two arguments are always "0" and
     * "".
     */
    override fun onClick(holder: Holder, data: ChHomeFlowListUIModuleBean, position: Int) {
        super.onClick(holder, data, position)
        data.restaurantGoodsData?.let {
            it.clickRestaurantItem(holder.itemView.context)
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "0",
                    "",
                    it.currentShippingType.toString(),
                    it.restaurantId,
                    position.toString()
                )
            )
        }
    }

    class Holder(view: View) : BaseViewHolder(view)

    /**
     * Holds the context, position and bean from the convert that created it. Because it is
     * replaced on each bind, it never keeps a stale row.
     */
    private inner class AdapterClickListener(private val context: Context, private val position: Int, private val restaurantBean: MiniRestaurantItemBean):
        RestaurantGoodsAdapterClickListener{
        /**
         * Passes goodsId and gTraceId so the restaurant opens at that goods item. The analytics
         * call is the same as for a row tap.
         */
        override fun onGoodItemClick(goodBean: GoodsListBean) {
            restaurantBean.clickRestaurantItem(context, goodBean.goodsId, goodBean.gTraceId)

            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("0","",restaurantBean.currentShippingType.toString(),
                restaurantBean.restaurantId, position.toString()))

        }

        /**
         * The "more" entry opens the restaurant with no goods id and logs the same event.
         */
        override fun onGoodMoreClick() {
            restaurantBean.clickRestaurantItem(context)

            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("0","",restaurantBean.currentShippingType.toString(),
                restaurantBean.restaurantId, position.toString()))

        }

    }
}
