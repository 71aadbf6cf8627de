/*
 * Binds the sponsored restaurant-with-goods rows of the restaurant list. convert turns the row's
 * MiniRestaurantItemBean into a display module, attaches label and goods callbacks, and pushes the
 * module into the view. If the item view is not a RestaurantListItemAdRestaurantGoodsView, the row
 * is hidden instead. Restaurant clicks and goods clicks both navigate through the bean's
 * clickRestaurantItem extension and then send a GrowingIO restListClick event. The bean's
 * isTagFlowSelected is shared state: the tag-arrow callback writes it and the next bind reads it,
 * so the expanded state of the tags is kept when the row is rebound.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider

import android.content.Context
import android.view.View

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantListAdRestaurantGoodsItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListViewType
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.card.RestaurantListItemAdRestaurantGoodsView
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class RestaurantListAdRestaurantGoodsProvider : BaseItemProvider<ZhRestaurantListUiModel, RestaurantListAdRestaurantGoodsProvider.Holder>() {

    override fun viewType() = ZhRestaurantListViewType.CPD_AD_RESTAURANT_GOODS.code

    override fun layout() = R.layout.restaurant_list_ad_restaurant_goods_item_view

    override fun convert(holder: Holder, uiModel: ZhRestaurantListUiModel, position: Int) {
        val holderView = holder.itemView
        val view = if (holderView is RestaurantListItemAdRestaurantGoodsView) holderView else null
        // This view type requires the data to be a MiniRestaurantItemBean. onClick instead uses
        // as?, so it tolerates other data.
        val restaurantBean = uiModel.data as MiniRestaurantItemBean
        if (view != null) {
            // The holder may have been set to GONE on an earlier bind, so it is made visible again
            // before showing new data.
            holderView.visibility = View.VISIBLE
            val module = restaurantBean.getRestaurantListAdRestaurantGoodsItemModule(restaurantBean.isTagFlowSelected)
            view.setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                override fun onTagArrowClick(isSelected: Boolean) {
                    // The new state is stored only on the bean. The module built on the next bind
                    // picks it up.
                    restaurantBean.isTagFlowSelected = isSelected
                }

                override fun onRestaurantItemClick() {
                    // position is captured at bind time and ends up as the position string in the
                    // analytics event.
                    clickRestaurantItem(view.context, restaurantBean, position)
                }

            })
            // fromPosition comes from the goods view, so the event records the goods item's
            // position rather than the row's adapter position.
            view.setGoodsClickBlock { fromPosition, listBean ->
                clickGoodsItem(view.context, restaurantBean, listBean, fromPosition)
            }
            view.updateViewWithData(module)
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    /**
     * A tap on the whole row takes the same path as the label-area tap. Data that is not a
     * MiniRestaurantItemBean becomes null and is dropped inside clickRestaurantItem.
     */
    override fun onClick(holder: Holder, data: ZhRestaurantListUiModel, position: Int) {
        super.onClick(holder, data, position)
        clickRestaurantItem(holder.itemView.context, data.data as? MiniRestaurantItemBean, position)
    }

    class Holder(view: View) : BaseViewHolder(view)

    /**
     * This passes goodsId and gTraceId so that navigation targets the tapped goods. Its event
     * differs from a restaurant click only in the first argument, "0" here versus "5".
     */
    private fun clickGoodsItem(context: Context, restaurantBean: MiniRestaurantItemBean, goodsListBean: GoodsListBean, position: Int) {
        restaurantBean.clickRestaurantItem(context, goodsListBean.goodsId, goodsListBean.gTraceId)
        GrowingIOUtils.initGrowingIo(
            GioBaseEventTrackerV2.restListClick(
                "0", "",
                restaurantBean.currentShippingType.toString(), restaurantBean.restaurantId, position.toString()
            )
        )
    }

    internal fun clickRestaurantItem(context: Context, data: MiniRestaurantItemBean?, position: Int) {
        // Null data ends the click with no navigation and no event.
        data ?: return
        data.clickRestaurantItem(context)
        GrowingIOUtils.initGrowingIo(
            GioBaseEventTrackerV2.restListClick(
                "5", "",
                data.currentShippingType.toString(), data.restaurantId, position.toString()
            )
        )
    }
}
