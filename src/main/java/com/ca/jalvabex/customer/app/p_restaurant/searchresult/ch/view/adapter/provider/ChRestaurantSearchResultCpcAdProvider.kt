/*
 * Binds sponsored restaurant rows, those whose bean type is 4, into a
 * RestaurantListItemAdRestaurantGoodsView. It fills the card from the bean's restaurantData and
 * wires three kinds of click: the tag arrow, the restaurant itself and single goods. Restaurant
 * clicks open the restaurant through clickRestaurantItem and send a restListClick event. Goods
 * clicks do the same with that goods item's id and trace id. A row whose view is of another type,
 * or whose bean has no restaurantData, is hidden instead of bound.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider

import android.content.Context
import android.view.View
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantListAdRestaurantGoodsItemModule
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.card.RestaurantListItemAdRestaurantGoodsView
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class ChRestaurantSearchResultCpcAdProvider :
    BaseItemProvider<ChRestaurantPickUpUIModuleBean, ChRestaurantSearchResultCpcAdProvider.Holder>() {

    override fun viewType(): Int {
        return RestaurantsSearchResultViewTag.RESTAURANT_GOODS_CPC_ADS.code
    }

    override fun layout(): Int {
        return R.layout.restaurant_list_ad_restaurant_goods_item_view
    }

    /**
     * The position passed in here is the one later sent with restaurant clicks from this row.
     */
    override fun convert(holder: Holder, uiModel: ChRestaurantPickUpUIModuleBean, position: Int) {
        // The layout root is expected to be the ad card view; a safe cast lets any other view fall
        // through to the hidden branch.
        val adView = holder.itemView as? RestaurantListItemAdRestaurantGoodsView
        adView?.let {
            val adModuleData = uiModel.restaurantData
            adModuleData?.let {
                // Set explicitly because a recycled holder may have been hidden by an earlier bind
                // that lacked data.
                adView.visibility = View.VISIBLE
                // The stored arrow state is passed in so that a rebound card shows its tags
                // expanded or collapsed as the user left them.
                adModuleData.getRestaurantListAdRestaurantGoodsItemModule(adModuleData.isTagFlowSelected)
                    .let { module ->
                        adView.updateViewWithData(module)
                    }
                adView.setRestaurantItemLabelsListener(object :
                    RestaurantItemLabelsListener {
                    // Saved on the bean rather than the view, so the state survives view recycling
                    // and feeds the next bind.
                    override fun onTagArrowClick(isSelected: Boolean) {
                        uiModel.tagFlowSelected = isSelected
                    }

                    override fun onRestaurantItemClick() {
                        clickRestaurantItem(adView.context, uiModel, position)
                    }
                })
                // The goods index arrives as a non-Int number and is narrowed for the event's
                // position field; subPageType falls back to an empty string when null.
                adView.setGoodsClickBlock { goodsIndex, goodsListBean ->
                    clickGoodsItem(
                        adView.context,
                        goodsIndex.toInt(),
                        adModuleData,
                        uiModel.subPageType.orEmpty(),
                        goodsListBean
                    )
                }
            } ?: run {
                // No restaurant data means there is nothing to show, so the row takes no space.
                holder.itemView.visibility = View.GONE
            }
        } ?: run {
            // The root view is not the ad card, so it cannot be bound.
            holder.itemView.visibility = View.GONE
        }

    }

    override fun createViewHolder(view: View): Holder = Holder(view)

    /**
     * Row-level click from the provider base class; it opens the restaurant in the same way as the
     * card's own restaurant-click callback.
     */
    override fun onClick(
        holder: Holder,
        data: ChRestaurantPickUpUIModuleBean,
        position: Int
    ) {
        super.onClick(holder, data, position)
        clickRestaurantItem(holder.itemView.context, data, position)
    }

    /**
     * Here position is the goods index within the card, not the list position, and it is what the
     * event records.
     */
    private fun clickGoodsItem(
        context: Context,
        position: Int,
        restaurantBean: MiniRestaurantItemBean,
        subPageType: String,
        goodsListBean: GoodsListBean
    ) {
        // Opens the restaurant targeted at the clicked goods, passing its id and trace id.
        restaurantBean.clickRestaurantItem(context, goodsListBean.goodsId, goodsListBean.gTraceId)
        GrowingIOUtils.initGrowingIo(

            GioBaseEventTrackerV2.restListClick(
                "1",
                subPageType, restaurantBean.currentShippingType.toString(),
                restaurantBean.restaurantId, position.toString()
            )
        )

    }

    /**
     * Does nothing when the bean has no restaurantData. Otherwise it opens the restaurant and logs
     * the click with the bean's sub-page type, shipping type and restaurant id.
     */
    fun clickRestaurantItem(
        context: Context,
        uiModel: ChRestaurantPickUpUIModuleBean,
        position: Int
    ) {
        uiModel.restaurantData?.let { mode ->
            mode.clickRestaurantItem(context)
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "1",
                    uiModel.subPageType, mode.currentShippingType.toString(),
                    mode.restaurantId, position.toString()
                )
            )
        }

    }


    class Holder(view: View) : BaseViewHolder(view)
}
