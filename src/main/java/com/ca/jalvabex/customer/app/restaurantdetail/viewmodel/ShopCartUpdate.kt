/*
 * Carries a nullable mini shop-cart wrapper and a nullable restaurant id together as one value.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.viewmodel

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper

data class ShopCartUpdate(
    val data: MiniShopCartBeanWrapper?,
    val restaurantId: String?
)
