package com.ca.jalvabex.customer.app.p_restaurant.common.utils

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

/**餐厅页面 Growing IO 事件上报**/
object RestaurantGioEventTracker {

    /**
     * Sends one "GroupItemPuechaseCheck" event; the event and key spellings must match the names
     * the analytics side expects, so they are kept as written.
     */
    fun groupItemPuechaseCheck(groupPopSource: String, groupCheckOperation: String) {
        val jbj = JSONObject().apply {
            put("GroupPopSource", groupPopSource) //是	Group Buy Pop-up Source	Group order cart
            put("GroupCheckOperation", groupCheckOperation) //是	Group Buy Check Status	View questions & View members' orders
        }
        AnalyticsManager.getGrowingIOServer().event("GroupItemPuechaseCheck", jbj)
    }
}
