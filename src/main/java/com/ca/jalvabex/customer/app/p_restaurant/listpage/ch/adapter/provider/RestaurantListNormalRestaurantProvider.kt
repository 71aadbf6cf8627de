/*
 * Binds one normal-restaurant row of the restaurant list. convert builds a display model from the
 * row's MiniRestaurantItemBean and hands it to a RestaurantItemViewV2. It also sets a listener
 * that writes the label expansion state back onto the bean. A tap from the view's listener and one
 * from the adapter's onClick both go through the private clickRestaurantItem. That method runs the
 * bean's own click action and then sends a list-click analytics event.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.provider

import android.content.Context
import android.view.View
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListViewType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter.ChSimilarMerchantBaseProvider
import com.chad.library.adapter.base.BaseViewHolder

class RestaurantListNormalRestaurantProvider : ChSimilarMerchantBaseProvider<ZhRestaurantListUiModel, RestaurantListNormalRestaurantProvider.Holder>() {

    class Holder(view: View) : BaseViewHolder(view)

    override fun viewType(): Int = ZhRestaurantListViewType.NORMAL_RESTAURANT.code

    override fun layout(): Int = R.layout.restaurant_list_restaurant_item_view

    override fun createViewHolder(view: View): Holder = Holder(view)

    override fun convert(holder: Holder, typeBean: ZhRestaurantListUiModel, position: Int) {
        super.convert(holder, typeBean, position)
        // Rows whose inflated view is not a RestaurantItemViewV2 are hidden instead of bound.
        if (holder.itemView is RestaurantItemViewV2) {
            // Hard cast: rows of this view type are expected to carry a MiniRestaurantItemBean.
            val bean = typeBean.data as MiniRestaurantItemBean
            // The model is built from the bean's saved tag-flow state, so an expanded label row
            // stays expanded when its view is recycled and bound again.
            val itemModel = bean.getRestaurantItemModule(bean.isTagFlowSelected)
            (holder.itemView as RestaurantItemViewV2).setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                override fun onTagArrowClick(isSelected: Boolean) {
                    // The toggle is kept on the bean rather than the view, because a view is
                    // reused for other positions.
                    bean.isTagFlowSelected = isSelected
                }

                override fun onRestaurantItemClick() {
                    clickRestaurantItem(holder.itemView.context, bean, position)
                }
            })
            (holder.itemView as RestaurantItemViewV2).updateViewWithData(itemModel)
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun onClick(holder: Holder, data: ZhRestaurantListUiModel, position: Int) {
        super.onClick(holder, data, position)
        // Safe cast: a null or other data type turns the click into a no-op.
        clickRestaurantItem(holder.itemView.context, data.data as? MiniRestaurantItemBean, position)
    }

    /**
     * Does nothing for a null bean. Otherwise the bean handles navigation first, then the event is
     * sent with the literal arguments, the shipping type as text, the restaurant id and the
     * adapter position.
     */
    private fun clickRestaurantItem(context: Context, bean: MiniRestaurantItemBean?, position: Int) {
        if (bean != null) {
            bean.clickRestaurantItem(context)
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTrackerV2.restListClick(
                    "5", "", bean.currentShippingType.toString(),
                    bean.restaurantId, position.toString()
                )
            )
        }
    }
}
