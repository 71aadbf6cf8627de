/*
 * Sends analytics events for the pursuit recommendation views, with the event keys below passed in
 * as eventKey. pursuitRecommendTrack fills a JSONObject with a fixed deviceType and a numeric
 * suggestType, then hands it to the GrowingIO server from AnalyticsManager.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.track

import ca.jalvabex.android.analytics.AnalyticsManager
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitType
import org.json.JSONObject

class PursuitTrack {
    companion object {
        const val ADDITIONAL_ORDER_VIEW_MORE_STORE_CLICK = "AdditionalOrderViewMoreStoreClick"
        const val ADDITIONAL_ORDER_VIEW_ALL_STORE_CLICK = "AdditionalOrderViewAllStoreClick"
        const val ADDITIONAL_ORDER_SUGGEST_STORE_VIEW = "AdditionalOrderSuggestStoreView"
        const val ADDITIONAL_ORDER_SUGGEST_STORE_CLICK = "AdditionalOrderSuggestStoreClick"
        const val ADDITIONAL_ORDER_SUGGEST_STORE_LIST_VIEW = "AdditionalOrderSuggestStoreListView"
        const val ADDITIONAL_ORDER_SUGGEST_STORE_LIST_STORE_CLICK =
            "AdditionalOrderSuggestStoreListStoreClick"

        fun pursuitRecommendTrack(suggestType: String?, eventKey: String) {
            val properties = JSONObject()
            // If put throws, the exception is swallowed and the event is still sent with whatever
            // properties were already set.
            try {
                properties.put("deviceType", 0)
                properties.put("suggestType", parseSuggestType(suggestType))
            } catch (e: Exception) {
            }
            AnalyticsManager.getGrowingIOServer().event(eventKey, properties)
        }

        /**
         * Maps the suggest type to a code: the TYPE_AGAIN_RECOMMEND_REST type string gives 2, and
         * any other string gives 1.
         */
        private fun parseSuggestType(suggestType: String?): Int {
            return if (suggestType == PursuitType.TYPE_AGAIN_RECOMMEND_REST.type) {
                2
            } else {
                1
            }
        }
    }
}
