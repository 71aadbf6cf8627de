/*
 * Binds each mini restaurant bean into a RestaurantItemViewV2 row for the member list. Clicks are
 * routed to the bean's click handler, followed by a member-center tracking call. convert first
 * runs the base binding, then builds a view model from the bean's tag-flow state. It also installs
 * a listener that writes the expanded state back to the bean, so a rebind keeps it. Both the
 * whole-row click and the item view's own click callback go through clickRestaurantItem.
 */
package com.ca.jalvabex.customer.app.member_v2.view.adapter.provider

import android.content.Context
import android.view.View

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.android.vip.common.MemberCenterTrackUtil
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.member_v2.view.adapter.MemberMiniRestaurantListViewTag
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem as clickMiniRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter.ChSimilarMerchantBaseProvider
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 普通商家
 */
class MemberRestaurantListNormalProvider :
    ChSimilarMerchantBaseProvider<MiniRestaurantItemBean, MemberRestaurantListNormalProvider.Holder>() {

    override fun viewType(): Int {
        // This code matches the one the adapter returns for every item, which is how this provider
        // is chosen.
        return MemberMiniRestaurantListViewTag.NORMAL_RESTAURANT.code
    }

    override fun layout(): Int {
        return R.layout.restaurant_list_restaurant_item_view
    }

    override fun convert(holder: Holder, restaurantBean: MiniRestaurantItemBean, position: Int) {
        super.convert(holder, restaurantBean, position)
        val itemView = holder.itemView
        // A row whose view is not a RestaurantItemViewV2 is hidden instead of bound.
        if (itemView is RestaurantItemViewV2) {
            val model = restaurantBean.getRestaurantItemModule(restaurantBean.isTagFlowSelected)

            // The listener is replaced on each bind, so it captures the current bean and position.
            itemView.setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {

                override fun onTagArrowClick(isSelected: Boolean) {
                    // Stored on the bean, so the next getRestaurantItemModule call rebuilds the
                    // row with the same expanded state.
                    restaurantBean.isTagFlowSelected = isSelected
                }

                override fun onRestaurantItemClick() {
                    clickRestaurantItem(holder.itemView.context, restaurantBean, position)
                }

            })
            itemView.updateViewWithData(model)
        } else {
            itemView.visibility = View.GONE
        }
    }


    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    override fun onClick(holder: Holder, data: MiniRestaurantItemBean, position: Int) {
        super.onClick(holder, data, position)
        holder.run {
            clickRestaurantItem(this.itemView.context, data, position)
        }
    }

    private fun clickRestaurantItem(
        context: Context,
        data: MiniRestaurantItemBean?,
        position: Int
    ) {
        // A null bean skips the click handling, yet the tracking call below still fires.
        data?.let {
            data.clickMiniRestaurantItem(context)
        }
        MemberCenterTrackUtil.memberResListClick()
    }


    class Holder(view: View) : BaseViewHolder(view)
}
