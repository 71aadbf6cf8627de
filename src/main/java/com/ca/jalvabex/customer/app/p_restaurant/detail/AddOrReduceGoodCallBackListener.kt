/*
 * Defines the contract for reacting to the outcome of adding goods to the cart or reducing them.
 * One success callback receives the updated mini cart and the request that caused it, and a
 * separate callback handles each kind of failure. The context is nullable in every method, so
 * implementations must check it before showing any UI.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail

import android.content.Context
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase

/**
 * 类描述： 商品数量增加，减少购物车回调接口
 */
interface AddOrReduceGoodCallBackListener {

    fun onSuccess(
        context: Context?, data: MiniShopCartBeanWrapper,
        request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?
    )

    fun onGoodsError(context: Context?, code: Int, msg: String?, cartId: String?, restaurantId: String?)

    fun onRestaurantDelete(context: Context?, msg: String?, restaurantId: String?)

    fun onRestaurantError(context: Context?, msg: String?, restaurantId: String?)

    fun onBeyondCategoryLimit(context: Context?, msg: String?, cartId: String?, restaurantId: String?)

    fun onBulkError(context: Context?, msg: String?, restaurantId: String?)

    fun defaultError(context: Context?, code: Int, msg: String?, data: MiniShopCartBean?)
}
