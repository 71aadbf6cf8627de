/*
 * Each method posts one fixed event name to AnalyticsManager's GrowingIO server, with the entrance
 * as its only property where one is given.
 */
package com.ca.jalvabex.customer.app.udesk

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

/** 客服相关 Growing IO 事件上报 **/
object UDeskGioEvent {

    fun homePageFloatGetHelpClick() {
        AnalyticsManager.getGrowingIOServer().event("HomePageFloatGetHelpClick", JSONObject())
    }

    fun keepSessionIconClick(entrance: String?) {
        // With org.json, putting a null value removes the key, so a null entrance sends the event
        // with no Entrance field.
        AnalyticsManager.getGrowingIOServer().event("KeepSessionIconClick", JSONObject().put("Entrance", entrance))
    }

    fun endSessionIconClick(entrance: String?) {
        AnalyticsManager.getGrowingIOServer().event("EndSessionIconClick", JSONObject().put("Entrance", entrance))
    }
}
