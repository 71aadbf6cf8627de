/*
 * Sends fixed-name click events for the restaurant-detail group-purchase section to the analytics
 * server returned by AnalyticsManager.getGrowingIOServer(). Each method is a stateless one-shot
 * call. Only the product and buy clicks attach a JSON payload, which carries compType; the others
 * send null properties.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.track

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

object GroupPurchaseTracker {

    private const val GROUP_PURCHASE_MERCHANT_CLICK = "RestDianpingMerchantClick"
    private const val GROUP_PURCHASE_ENTRANCE_CLICK = "RestDianpingEntranceClick"
    private const val GROUP_PURCHASE_PRODUCT_CLICK = "RestDianpingItemClick"
    private const val GROUP_PURCHASE_BUY_CLICK = "RestDianpingBuyClick"
    private const val REST_PAY_BUTTON_CLICK = "RestPayButtonClick"
    private const val REST_IN_STORE_BANNER = "ReviewsTrafficBannerClick"

    fun sendMerchantClickEvent() {
        AnalyticsManager.getGrowingIOServer().event(GROUP_PURCHASE_MERCHANT_CLICK, null)
    }

    fun sendEntranceClickEvent() {
        AnalyticsManager.getGrowingIOServer().event(GROUP_PURCHASE_ENTRANCE_CLICK, null)
    }

    /**
     * A null compType is still passed to put, and with org.json a null value removes the key, so
     * the event then carries an empty object.
     */
    fun sendProductClickEvent(compType: String?) {
        AnalyticsManager.getGrowingIOServer().event(
            GROUP_PURCHASE_PRODUCT_CLICK, JSONObject().apply { put("compType", compType) }
        )
    }

    fun sendBuyClickEvent(compType: String?) {
        AnalyticsManager.getGrowingIOServer().event(
            GROUP_PURCHASE_BUY_CLICK, JSONObject().apply { put("compType", compType) }
        )
    }

    fun sendInStorePayClickEvent() {
        AnalyticsManager.getGrowingIOServer().event(REST_PAY_BUTTON_CLICK, null)
    }

    fun sendInStoreBannerClickEvent() {
        AnalyticsManager.getGrowingIOServer().event(REST_IN_STORE_BANNER, null)
    }
}
