/*
 * Sends analytics events for the group-delivery tab and page through
 * AnalyticsManager.getGrowingIOServer(). Each public function builds a fresh JSONObject, puts
 * deviceType 0 into it and fires the event named by the private constant declared just above it.
 * No state is kept between calls, so the functions can be called in any order and any number of
 * times.
 */
package com.ca.jalvabex.customer.app.groupdelivery.track

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

object GroupDeliveryTrackUtil {

    private const val STORE_DETAIL_PAGE_GROUP_TAB_VIEW = "StoreDetailPageGroupTabView"
    fun restaurantDetailGroupDeliveryTabView() {
        val jsonObject = JSONObject()
        // Every event in this object reports deviceType as the constant 0.
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(STORE_DETAIL_PAGE_GROUP_TAB_VIEW, jsonObject)
    }

    private const val STORE_DETAIL_PAGE_GROUP_TAB_CLICK = "StoreDetailPageGroupTabClick"
    fun restaurantDetailGroupDeliveryTabClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(STORE_DETAIL_PAGE_GROUP_TAB_CLICK, jsonObject)
    }

    private const val GROUP_PAGE_VIEW = "GroupPageView"
    fun groupPageView() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(GROUP_PAGE_VIEW, jsonObject)
    }

    private const val GROUP_PAGE_STORE_CATEGORY_CLICK = "GroupPageStoreCategoryClick"
    fun groupPageStoreCategoryClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(GROUP_PAGE_STORE_CATEGORY_CLICK, jsonObject)
    }

    private const val GROUP_PAGE_MEAL_TAB_CLICK = "GroupPageMealTabClick"
    fun groupPageMealTabClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(GROUP_PAGE_MEAL_TAB_CLICK, jsonObject)
    }

    private const val GROUP_PAGE_SHARE_BUTTON_CLICK = "GroupPageShareButtonClick"
    fun groupPageShareButtonClick() {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        AnalyticsManager.getGrowingIOServer().event(GROUP_PAGE_SHARE_BUTTON_CLICK, jsonObject)
    }

    private const val GROUP_PAGE_DATE_CHANGE_CLICK = "GroupPageDateChangeClick"
    fun groupPageDateChangeClick(todayIndex: Int, selectDayIndex: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("deviceType", 0)
        // This is a signed day offset: with todayIndex 2 and selectDayIndex 5 the payload gets 3,
        // and picking an earlier day gives a negative number.
        jsonObject.put("DayGapfromToday", (selectDayIndex - todayIndex))
        AnalyticsManager.getGrowingIOServer().event(GROUP_PAGE_DATE_CHANGE_CLICK, jsonObject)
    }
}
