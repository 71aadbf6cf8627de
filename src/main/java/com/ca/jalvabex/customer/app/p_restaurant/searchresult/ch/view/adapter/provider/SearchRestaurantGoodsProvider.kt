/*
 * Binds one search-result row that shows a restaurant together with its goods, using the row's
 * restaurantGoodsData. convert hides the row when that data is null or the item view is not a
 * SearchRestaurantGoodsView. Otherwise it builds a display module, wires the goods and label
 * listeners, then pushes the module into the view. The restaurant row click, a goods click and a
 * "more" click all open the restaurant through clickRestaurantItem. Each also sends the same
 * GrowingIO restListClick event with subPageType, shipping type, restaurant id and the adapter
 * position.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider

import android.content.Context
import android.view.View
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.android.restaurant.search.adapter.RestaurantGoodsAdapterClickListener
import com.ca.jalvabex.android.restaurant.search.views.SearchRestaurantGoodsView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getSearchResultRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class SearchRestaurantGoodsProvider :
    BaseItemProvider<ChRestaurantPickUpUIModuleBean, SearchRestaurantGoodsProvider.Holder>() {

    /**
     * The adapter routes rows whose view type equals RESTAURANT_GOODS.code to this provider, so
     * the code must stay unique among the search-result providers.
     */
    override fun viewType(): Int {
        return RestaurantsSearchResultViewTag.RESTAURANT_GOODS.code
    }

    override fun layout(): Int {
        return R.layout.search_flow_restaurant_goods
    }

    /**
     * The row is hidden when its data is missing, or when the layout's root view is not a
     * SearchRestaurantGoodsView.
     */
    override fun convert(holder: Holder, typeBean: ChRestaurantPickUpUIModuleBean, position: Int) {
        val contentView: View = holder.itemView
        typeBean.restaurantGoodsData?.let {
            if (contentView is SearchRestaurantGoodsView) {
                // The module is built from the saved isTagFlowSelected flag, so a label flow the
                // user expanded is shown the same way when the row is rebound.
                val restaurantGoodsItemModule =
                    it.getSearchResultRestaurantItemModule(it.isTagFlowSelected)

                contentView.apply {
                    // The listener captures the position at bind time, and it is replaced on every
                    // bind so it never reports a recycled row's old position.
                    restaurantGoodsAdapterClickListener = AdapterClickListener(
                        context = context,
                        position = position,
                        restaurantBean = it,
                        subPageType = typeBean.subPageType
                    )
                    restaurantItemLabelsListener = object : RestaurantItemLabelsListener {
                        override fun onTagArrowClick(isSelected: Boolean) {
                            //记录一下点击后的数据
                            it.isTagFlowSelected = isSelected
                        }

                        override fun onRestaurantItemClick() {
                            // A row click goes through onClick, so it opens the restaurant and
                            // logs exactly like the provider's own click handling.
                            onClick(helper = holder, data = typeBean, position = position)
                        }

                    }

                    // The data is pushed only after both listeners are assigned, so the view has
                    // them when it renders.
                    updateViewWithData(restaurantGoodsItemModule)
                }
            } else {
                contentView.visibility = View.GONE
            }
        } ?: kotlin.run {
            contentView.visibility = View.GONE
        }
    }

    /**
     * Does nothing when restaurantGoodsData is null.
     */
    override fun onClick(helper: Holder, data: ChRestaurantPickUpUIModuleBean, position: Int) {
        val restaurantGoodsBean = data.restaurantGoodsData
        restaurantGoodsBean?.let {

            with(it) {
                // Uses the item view's context to open the restaurant page.
                clickRestaurantItem(helper.itemView.context)

                //GrowingIo
                GrowingIOUtils.initGrowingIo(
                    GioBaseEventTrackerV2.restListClick(
                        "1",
                        data.subPageType,
                        currentShippingType.toString(),
                        restaurantId,
                        position.toString()
                    )
                )
            }
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    class Holder(view: View) : BaseViewHolder(view)


    /**
     * Holds the bind-time context, position, bean and subPageType, so goods clicks inside the row
     * can open the restaurant and log without reaching back to the holder.
     */
    private inner class AdapterClickListener(
        private val context: Context,
        private val position: Int,
        private val restaurantBean: MiniRestaurantItemBean,
        private val subPageType: String?
    ) : RestaurantGoodsAdapterClickListener {
        /**
         * Opens the restaurant with this good's goodsId and gTraceId, then logs the same event as
         * a row click.
         */
        override fun onGoodItemClick(goodBean: GoodsListBean) {
            restaurantBean.clickRestaurantItem(
                context,
                goodId = goodBean.goodsId,
                gTraceId = goodBean.gTraceId
            )

            //GrowingIo
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "1",
                    subPageType,
                    restaurantBean.currentShippingType.toString(),
                    restaurantBean.restaurantId,
                    position.toString()
                )
            )
        }

        /**
         * The "more" entry opens the restaurant with no good id, then logs the same event as the
         * other clicks.
         */
        override fun onGoodMoreClick() {
            restaurantBean.clickRestaurantItem(context)

            //GrowingIo
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "1",
                    subPageType,
                    restaurantBean.currentShippingType.toString(),
                    restaurantBean.restaurantId,
                    position.toString()
                )
            )
        }

    }

}
