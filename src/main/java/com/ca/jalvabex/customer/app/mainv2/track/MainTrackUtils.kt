package com.ca.jalvabex.customer.app.mainv2.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import org.json.JSONObject

/**
 * Sends home tab bar click events to GrowingIO.
 */
object MainTrackUtils {
    private const val EVENT_HOME_PAGE_TAB_BAR_CLICK = "HomePageTabbarClick"
    private const val EVENT_HOME_TAB_BAR_REFRESH_CLICK = "HomeTabbarRefreshClick"
    private const val PARAM_TAB_TYPE = "tabType"

    fun reportTabBarClickEvent(tabType: String?){
        // Null, empty or blank tab types are dropped, so no event is sent without a tab type.
        if (tabType.isNotNullOrEmptyOrBlank()) {
            val jsonObject = JSONObject()
            jsonObject.put(PARAM_TAB_TYPE, tabType)
            AnalyticsManager.getGrowingIOServer().event(EVENT_HOME_PAGE_TAB_BAR_CLICK, jsonObject)
        }
    }

    fun reportHomeRefreshTabClickEvent() {
        // The refresh event carries no attributes.
        AnalyticsManager.getGrowingIOServer().event(EVENT_HOME_TAB_BAR_REFRESH_CLICK, null)
    }
}
