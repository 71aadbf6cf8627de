/*
 * Sends analytics events for the purchased-stores entry points and the historical-orders search
 * through AnalyticsManager.getGrowingIOServer(). Each function creates its own JSONObject with
 * deviceType 0 and fires one fixed event name, so no state is shared between calls. The constants
 * fall into two families: the StoresPurchased events and the SearchHistoricalOrders events, which
 * cover opening the search, submitting it, deleting, and picking a store or goods.
 */
package com.ca.jalvabex.customer.app.groupdelivery.track

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONException
import org.json.JSONObject

object OrderTrackUtil {
    /**
     * Each event name constant is private and sits next to its only sender, so renaming an event
     * means changing just that pair.
     */
    private const val STORES_PURCHASED_STORES_CLICK = "StoresPurchasedStoresClick"
    fun storesPurchasedStoresClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(STORES_PURCHASED_STORES_CLICK, jsonObject)
    }

    private const val STORES_PURCHASED_GOODS_CLICK = "StoresPurchasedGoodsClick"
    fun storesPurchasedGoodsClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(STORES_PURCHASED_GOODS_CLICK, jsonObject)
    }

    private const val STORES_PURCHASED_CLICK = "StoresPurchasedClick"
    fun storesPurchasedClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(STORES_PURCHASED_CLICK, jsonObject)
    }

    /**
     * The SearchHistoricalOrders family that starts here carries no search text or ids, only
     * deviceType.
     */
    private const val SEARCH_HISTORICAL_ORDERS_CLICK = "SearchHistoricalOrdersClick"
    fun searchHistoricalOrdersClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(SEARCH_HISTORICAL_ORDERS_CLICK, jsonObject)
    }

    private const val SEARCH_HISTORICAL_ORDERS_SEARCH_CLICK = "SearchHistoricalOrdersSearchClick"
    fun searchHistoricalOrdersSearchClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(SEARCH_HISTORICAL_ORDERS_SEARCH_CLICK, jsonObject)
    }

    private const val SEARCH_HISTORICAL_ORDERS_DELETE_CLICK = "SearchHistoricalOrdersDeleteClick"
    fun searchHistoricalOrdersDeleteClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(SEARCH_HISTORICAL_ORDERS_DELETE_CLICK, jsonObject)
    }

    private const val SEARCH_HISTORICAL_ORDERS_STORE_CLICK = "SearchHistoricalOrdersStoreClick"
    fun searchHistoricalOrdersStoreClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(SEARCH_HISTORICAL_ORDERS_STORE_CLICK, jsonObject)
    }

    private const val SEARCH_HISTORICAL_ORDERS_GOODS_CLICK = "SearchHistoricalOrdersGoodsClick"
    /**
     * This annotation only matters to Java callers, which must then handle the checked
     * JSONException. Kotlin has no checked exceptions, so Kotlin callers are unaffected, and the
     * payload is the same as in every other function here.
     */
    @Throws(JSONException::class)
    fun searchHistoricalOrdersGoodsClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(SEARCH_HISTORICAL_ORDERS_GOODS_CLICK, jsonObject)
    }
}
