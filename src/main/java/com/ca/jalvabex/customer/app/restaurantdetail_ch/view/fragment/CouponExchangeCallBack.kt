/*
 * Passes a successful add-to-cart result to the goods list fragment once the base callback's own
 * success handling has run.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.content.Context
import com.ca.jalvabex.customer.app.p_restaurant.detail.AddOrReduceGoodCallBack
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase

internal class CouponExchangeCallBack(private val fragment: RestaurantGoodsListFragment) :
    AddOrReduceGoodCallBack() {

    override fun onSuccess(
        context: Context?,
        data: MiniShopCartBeanWrapper,
        request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?
    ) {
        // The base handling runs first, so the fragment reacts only after it finishes.
        super.onSuccess(context, data, request)
        // Notifies the fragment that the exchange good was added.
        fragment.couponExchangeGoodSuccess()
    }
}
