/*
 * Sends both the pickup list and pickup search to the pickup map page. One shared instance builds
 * a pickup map link with shipping type "0" and passes it to the link router with the caller's
 * context.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pickup.common

import android.content.Context

import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder

/**
 * 打开自提地图页：自提（shippingType 0）的列表和搜索都转到这里
 */
class PickupMapRoute private constructor() {

    /**
     * The source and link are passed into the built link unchanged, even when null. The last
     * builder argument is always 0.
     */
    fun startPickupMapPage(context: Context?, source: String?, link: String?) {
        LinkSkipActivityManager.skipActivity(
            context,
            RouteLinkBuilder.buildPickupMapLink(source, PICKUP_SHIPPING_TYPE, link, 0)
        )
    }

    companion object {
        private const val PICKUP_SHIPPING_TYPE = "0"
        private val instance = PickupMapRoute()

        @JvmStatic
        fun getInstance(): PickupMapRoute = instance
    }
}
