/*
 * Declares the cart loading call. Its default onLoginSuccess starts the restaurant activity in
 * single-task mode with the page model's restaurantId, or an empty string when that is null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

import android.content.Context
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel

interface MiniShopCartInterface {

    fun requestMiniShopCart(
        context: Context,
        isShowLoading: Boolean?,
        miniShopCartPageModel: MiniShopCartPageModel,
        onLoginSuccess: () -> Unit = { RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(context, miniShopCartPageModel.restaurantId ?: "") }
    )

}
