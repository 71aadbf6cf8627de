/*
 * Follows the same success path as the exchange callback: base handling first, then the fragment's
 * coupon exchange hook.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.content.Context
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodCallBack
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase

internal class CouponProductCallBack(private val fragment: RestaurantGoodsListFragment): AddOrReduceGoodCallBack() {
    /**
     * Only success is overridden, so other outcomes keep the base class behavior.
     */
    override fun onSuccess(context: Context?, data: MiniShopCartBeanWrapper, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?) {
        // The base handling runs before the fragment is notified.
        super.onSuccess(context, data, request)
        fragment.couponExchangeGoodSuccess()
    }
}
