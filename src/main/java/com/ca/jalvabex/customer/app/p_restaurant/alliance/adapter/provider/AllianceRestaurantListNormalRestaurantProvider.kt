/*
 * Binds normal restaurant rows in the Super Coupon restaurant list. For each row, convert builds a
 * restaurant item module from the bean, attaches a labels listener and pushes the module into a
 * RestaurantItemViewV2, while any other view is hidden. The tag-arrow selection is written back to
 * the bean so the next bind rebuilds the row in the same state. Both the row's own click and the
 * adapter click go through clickRestaurantItem, which opens the restaurant and sends a tracking
 * event.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter.provider

import android.content.Context
import android.view.View

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantItemViewV2
import com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter.SuperCouponMiniRestaurantListViewTag
import com.ca.jalvabex.customer.app.p_restaurant.alliance.track.SuperCouponRestaurantTrack
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.adapter.ChSimilarMerchantBaseProvider
import com.chad.library.adapter.base.BaseViewHolder

class AllianceRestaurantListNormalRestaurantProvider :
    ChSimilarMerchantBaseProvider<MiniRestaurantItemBean, AllianceRestaurantListNormalRestaurantProvider.Holder>() {
    /**
     * Rows whose tag equals NORMAL_RESTAURANT's code are dispatched to this provider.
     */
    override fun viewType(): Int = SuperCouponMiniRestaurantListViewTag.NORMAL_RESTAURANT.code

    override fun layout(): Int = R.layout.restaurant_list_restaurant_item_view

    override fun convert(holder: Holder, restaurantBean: MiniRestaurantItemBean, position: Int) {
        super.convert(holder, restaurantBean, position)
        // If the inflated view is not a RestaurantItemViewV2, the row is hidden instead of being
        // left with stale or empty content.
        if (holder.itemView !is RestaurantItemViewV2) {
            holder.itemView.visibility = View.GONE
            return
        }
        val restaurantItemModule = restaurantBean.getRestaurantItemModule(restaurantBean.isTagFlowSelected)
        // 设置数据
        (holder.itemView as RestaurantItemViewV2).setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener{

            override fun onTagArrowClick(isSelected: Boolean) {
                // Stored on the bean rather than the view, so the state survives view recycling
                // and is fed to getRestaurantItemModule on the next bind.
                restaurantBean.isTagFlowSelected = isSelected
            }

            override fun onRestaurantItemClick() {
                clickRestaurantItem(
                    holder.itemView.context,
                    restaurantBean,
                    position
                )
            }

        })

        (holder.itemView as RestaurantItemViewV2).updateViewWithData(restaurantItemModule)
    }

    override fun createViewHolder(view: View): Holder = Holder(view)

    override fun onClick(holder: Holder, data: MiniRestaurantItemBean, position: Int) {
        super.onClick(holder, data, position)
        clickRestaurantItem(holder.itemView.context, data, position)
    }

    fun clickRestaurantItem(
        context: Context,
        data: MiniRestaurantItemBean?,
        position: Int
    ) {
        // A null bean does nothing: no navigation and no tracking event.
        if (data != null) {
            data.clickRestaurantItem(context)
            SuperCouponRestaurantTrack.superCouponLandingView(
                "SuperCouponPageStoreClick"
            )
        }
    }

    class Holder(view: View) : BaseViewHolder(view)
}
