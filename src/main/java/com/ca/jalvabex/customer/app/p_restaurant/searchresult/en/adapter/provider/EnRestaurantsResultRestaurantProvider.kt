/*
 * Reuses EnRestaurantNormalItemProvider for search-result restaurant rows and replaces only the
 * item-click analytics. The replacement sends a RestListClick event with a fixed pageType of "1"
 * and the row position as text.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider

import ca.jalvabex.android.analytics.AnalyticsManager

import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRestaurantNormalItemProvider
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

import org.json.JSONObject

open class EnRestaurantsResultRestaurantProvider : EnRestaurantNormalItemProvider() {

    override fun sendClickItemGioEvent(data: RestaurantListItemBean,position:Int) {
        //点击餐厅list，上报埋点
        val subPageType = if (data.subPageType == "1") "1" else "0"
        JSONObject().apply {
            put("pageType", "1")
            put("subPageType", subPageType)
            put("shippingType", data.shippingType.toString())
            put("position", position.toString())
        }.also {
            AnalyticsManager.getGrowingIOServer().event("RestListClick", it)
        }
    }

}
