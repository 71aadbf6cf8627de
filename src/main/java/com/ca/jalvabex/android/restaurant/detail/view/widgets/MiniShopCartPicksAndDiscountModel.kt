/*
 * Pairs a false-by-default flag with nullable, reassignable mini-cart discount data.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import com.ca.jalvabex.model.restaurant.detail.MiniShopCartPriceFavorableBean

data class MiniShopCartPicksAndDiscountModel(
    val isPopWindow: Boolean = false,
    var discountInfoBean:MiniShopCartPriceFavorableBean?
)
