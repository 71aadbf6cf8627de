package com.ca.jalvabex.customer.app.market.home.view

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean

/**
 * Builds a landing model with this page data as landingPageData; the explicit this@ label avoids
 * resolving to the Builder receiver.
 */
inline fun MarketLandingPageData.createLandingPageModel(
    restData: ChRestaurantDetailBean?,
    currentShippingType: Int?,
    miniShopCartData: MiniShopCartBean?,
    rTraceId: String?,
    cartId: String?,
    sn: String?
): MarketLandingPageModel = MarketLandingPageModel.buildModel {
    restInfoData = restData
    shippingType = currentShippingType
    shopCartData = miniShopCartData
    landingPageData = this@createLandingPageModel
    // Qualified with this. because the parameter shadows the Builder property of the same name.
    this.rTraceId = rTraceId
    this.cartId = cartId
    this.sn = sn
}
