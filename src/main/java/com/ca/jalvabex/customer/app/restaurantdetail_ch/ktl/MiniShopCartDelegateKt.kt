/*
 * Turns a MiniShopCartPageModel into the request for QueryMiniShopCartUseCase; the JvmName fixes
 * the Java-facing class name as MiniShopCartDelegateKt.
 */
@file:JvmName("MiniShopCartDelegateKt")

package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel

/**
 * The shipping type is sent in its string form, and restaurantSn is passed to setBulkDeliverySn.
 */
fun createQueryMiniShopCartRequest(miniShopCartPageModel: MiniShopCartPageModel): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
    return QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
        .setRestaurantId(miniShopCartPageModel.restaurantId)
        .setShippingType(miniShopCartPageModel.shippingType.toString())
        .setBulkDeliverySn(miniShopCartPageModel.restaurantSn)
        .setCartId(miniShopCartPageModel.cartId)
        .setRTraceId(miniShopCartPageModel.rTraceId)
        .build()
}
