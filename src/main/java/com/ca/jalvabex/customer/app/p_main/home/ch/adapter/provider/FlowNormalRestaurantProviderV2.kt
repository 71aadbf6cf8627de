/*
 * Binds normal restaurant rows of the home flow to RestaurantItemViewV2, on top of the shared
 * similar merchant provider, whose convert and onClick run first. Each bind restores full height,
 * then either fills the card or collapses the row to zero height. The expanded state of the tag
 * flow lives in the item bean: the card reports arrow taps back into it, and the next bind reads
 * it to build the card data. Both the card's own item click and the row click end in
 * clickRestaurantItem.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter.ChSimilarMerchantBaseProvider
import com.chad.library.adapter.base.BaseViewHolder

class FlowNormalRestaurantProviderV2 :
    ChSimilarMerchantBaseProvider<ChHomeFlowListUIModuleBean, FlowNormalRestaurantProviderV2.Holder>() {

    override fun viewType(): Int = HomeFlowViewTag.NORMAL_RESTAURANT.code

    override fun layout(): Int = R.layout.home_flow_restaurant_v2_item_view

    override fun createViewHolder(view: View): Holder = Holder(view)

    override fun convert(holder: Holder, typeBean: ChHomeFlowListUIModuleBean, position: Int) {
        super.convert(holder, typeBean, position)
        // A recycled holder may carry the zero height set by an earlier bind of an empty item, so
        // the height is reset before deciding.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        typeBean.normalRestaurantModuleData?.let { restaurant ->
            (holder.itemView as? RestaurantItemViewV2)?.apply {
                val restaurantData = restaurant.getRestaurantItemModule(typeBean.isTagFlowSelected)
                setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                    override fun onTagArrowClick(isTagFlowSelected: Boolean) {
                        // The state is stored on the bean, not the view, so it survives recycling
                        // and is applied on the next bind.
                        typeBean.isTagFlowSelected = isTagFlowSelected
                    }

                    override fun onRestaurantItemClick() {
                        clickRestaurantItem(holder.itemView.context, restaurant, position)
                    }
                })
                updateViewWithData(restaurantData)
            } ?: run {
                holder.itemView.layoutParams.height = 0
            }
        } ?: run {
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun onClick(holder: Holder, data: ChHomeFlowListUIModuleBean, position: Int) {
        super.onClick(holder, data, position)
        clickRestaurantItem(holder.itemView.context, data.normalRestaurantModuleData, position)
    }

    /**
     * Navigates first and then sends a list click event; with null data, both are skipped. The
     * restaurant's click call resolves to the imported extension, not to this method. Position is
     * sent as text, so row 3 becomes "3".
     */
    private fun clickRestaurantItem(
        context: Context,
        data: MiniRestaurantItemBean?,
        position: Int
    ) {
        data?.let { restaurant ->
            restaurant.clickRestaurantItem(context)
            GioBaseEventTrackerV2.restListClick(
                "0",
                "",
                restaurant.currentShippingType?.toString() ?: "",
                restaurant.restaurantId ?: "",
                position.toString()
            ).let {
                GrowingIOUtils.initGrowingIo(it)
            }
        }
    }

    class Holder(view: View) : BaseViewHolder(view)
}
