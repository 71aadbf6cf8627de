/*
 * Renders an order-history entry as a vertical stack of RestaurantMealsView rows. bindOrder is the
 * entry point and chooses between a voucher path and an order path based on OrderImpl. Both paths
 * clear all existing children first, so binding again replaces the rows instead of adding to them.
 * On the order path, one row is added for each entry in the order's restaurant-to-line-items map.
 * Each row gets only the reward offers whose restaurant_id matches that restaurant's id.
 */
package com.talmetec.talmetec.view.orderhistory

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.reward.RewardOffer
import com.talmetec.talmetec.model.voucher.Voucher

class OrderMealsView : LinearLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
    }

    /**
     * Offers keep their original order; a null restaurant yields an empty list rather than all
     * offers.
     */
    private fun filterRewardOffers(orderRewardOffers: ArrayList<RewardOffer>, restaurant: Restaurant?): ArrayList<RewardOffer> {
        val rewardOffers = ArrayList<RewardOffer>()
        if (restaurant == null) {
            return rewardOffers
        }
        for (offer in orderRewardOffers) {
            if (offer.restaurant_id == restaurant.id) {
                rewardOffers.add(offer)
            }
        }
        return rewardOffers
    }

    private fun addOrderViews(order: Order?) {
        removeAllViews()
        // A null order, null line items or an empty line-item list leave the view with no children
        // at all.
        if (order == null || order.lineItems == null || order.lineItems.isEmpty()) {
            return
        }
        val rewardOffers = order.getRewardOffers()
        for ((restaurant, lineItems) in order.getRestaurantLineItemsMap()) {
            val restaurantMealView = RestaurantMealsView(context)
            restaurantMealView.bind(restaurant.displayName, lineItems, filterRewardOffers(rewardOffers, restaurant))
            addView(restaurantMealView)
        }
    }

    private fun addVoucherView(voucher: Voucher?) {
        removeAllViews()
        if (voucher == null) {
            return
        }
        val restaurantMealView = RestaurantMealsView(context)
        restaurantMealView.setVoucherRestaurantDeal(voucher)
        addView(restaurantMealView)
    }

    fun bindOrder(orderImpl: OrderImpl) {
        if (orderImpl.isVoucher()) {
            addVoucherView(orderImpl.voucher)
        } else {
            addOrderViews(orderImpl.order)
        }
    }
}
