/*
 * Reports max shopping cart page events to the growingIO analytics server. The page view is sent
 * with no parameters. The two click events attach a delivery-method parameter only when a
 * restaurant id is present.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

object MaxShoppingCartEventTracker {
    /** MAX购物车--页面浏览时触发  */
    fun sendMaxShoppingCartPageViewEvent() {
        AnalyticsManager.growingIOServer.event("MaxShoppingCartPageView", null)
    }

    /** MAX购物车--店铺行为点击时触发 */
    fun sendMaxShoppingCartPageRestsClickEvent(restaurantId: String?,shippingType:String?) {
        var params: MutableMap<String, String>? = null
        // The restaurant id only decides whether any parameters are sent; the id itself is not put
        // into the map, and a blank id sends the event with null params.
        if (restaurantId.isNotNullOrEmptyOrBlank()) {
            params = mutableMapOf()
            // A null shipping type is recorded as an empty string rather than being left out.
            params["deliveryMethod"] = shippingType?:""
        }
        AnalyticsManager.growingIOServer.event(AnalyticsEvent.create("MaxShoppingCartPageRestsClick", params))
    }

    /** MAX购物车--店铺支付行为点击时触发 */
    fun sendMaxShoppingCartPageCheckoutButtonClickEvent(restaurantId: String?,shippingType:String?) {
        var params: MutableMap<String, String>? = null
        // Same rule as the restaurant click: parameters exist only for a non-blank restaurant id.
        if (restaurantId.isNotNullOrEmptyOrBlank()) {
            params = mutableMapOf()
            params["deliveryMethod"] = shippingType?:""
        }
        AnalyticsManager.growingIOServer.event(AnalyticsEvent.create("MaxShoppingCartPageCheckoutButtonClick", params))
    }
}
