/*
 * Keeps the base normal restaurant item binding unchanged and only supplies the row-click
 * analytics, sending RestListClick with the same payload as the goods provider: pageType 5, an
 * empty subPageType, and shippingType and position as strings.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.provider

import ca.jalvabex.android.analytics.AnalyticsManager
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRestaurantNormalItemProvider
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import org.json.JSONObject

class EnRestaurantsListRestaurantProvider : EnRestaurantNormalItemProvider() {

    override fun sendClickItemGioEvent(data: RestaurantListItemBean, position: Int) {
        val synthesisParam = JSONObject()
        synthesisParam.put("pageType", "5")
        synthesisParam.put("subPageType", "")
        synthesisParam.put("shippingType", data.shippingType.toString())
        synthesisParam.put("position", position.toString())
        AnalyticsManager.growingIOServer.event("RestListClick", synthesisParam)
    }
}
