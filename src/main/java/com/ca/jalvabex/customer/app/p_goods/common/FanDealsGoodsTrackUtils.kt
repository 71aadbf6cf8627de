/*
 * Sends GrowingIO analytics events through AnalyticsManager for the fan-deals pages, flash-sale
 * views and clicks, and related-store taps. The constants are event keys. Callers pass one of them
 * to fanDealsTrack, or use a dedicated helper that pairs a fixed key with its own attribute map.
 * Each helper builds the event and sends it immediately and keeps no state, so the helpers can be
 * called in any order.
 */
package com.ca.jalvabex.customer.app.p_goods.common

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

class FanDealsGoodsTrackUtils {

  companion object {
    const val TUAN_HAO_FAN_PAGE_VIEW = "TuanHaofanPageView"
    const val TUAN_HAO_FAN_PAGE_ITEM_CLICK = "TuanHaofanPageItemClick"
    const val TUAN_HAO_FAN_PAGE_SHARE_CLICK = "TuanHaofanPageShareClick"
    const val TUAN_HAO_FAN_PAGE_SHARE_PLATFORM_CLICK = "TuanHaofanPageSharePlatformClick"
    const val TUAN_HAO_FAN_SEARCH_BUTTON_CLICK = "TuanHaoFanSearchButtonClick"
    const val TUAN_HAO_FAN_HOME_PAGE_VIEW = "TuanHaoFanHomePageView"
    const val TUAN_HAO_FAN_HOME_PAGE_MORE_BUTTON_CLICK = "TuanHaoFanHomePageMoreButtonClick"
    const val TUAN_HAO_FAN_HOME_PAGE_ITEM_CLICK = "TuanHaoFanHomePageItemClick"

    /**
     * Flash-sale event keys used on the loading and home screens.
     */
    const val LOADING_FLASH_SALE_VIEW = "LoadingFlashSaleView"
    const val LOADING_FLASH_SALE_CLICK = "LoadingFlashSaleClick"
    const val HOME_FLASH_SAKE_VIEW = "HomeFlashSaleView"
    const val HOME_FLASH_SALE_CLICK = "HomeFlashSaleClick"
    const val TAP_INTO_RELATED_STORES="TapIntoRelatedStores"

    /**
     * Attaches deviceType "0" to every event sent this way. The key is passed through as given and
     * is not checked against the constants.
     */
    fun fanDealsTrack(eventKey: String) {
      AnalyticsManager.getGrowingIOServer()
        .event(AnalyticsEvent.create(eventKey, mutableMapOf("deviceType" to "0")))
    }

    /**
     * The platform string is sent unchanged as the platform attribute.
     */
    fun fanDealsSharePlatformClickTracker(platform: String) {
      AnalyticsManager.getGrowingIOServer()
        .event(AnalyticsEvent.create(TUAN_HAO_FAN_PAGE_SHARE_PLATFORM_CLICK, mutableMapOf("platform" to platform)))
    }
    /**
     * Unlike the other helpers, sends its event with a null attribute map.
     */
    fun fanDealsSearchButtonClickTracker() {
      AnalyticsManager.getGrowingIOServer()
        .event(AnalyticsEvent.create(TUAN_HAO_FAN_SEARCH_BUTTON_CLICK, null))
    }
/**
 * storeType is sent unchanged under the storeType attribute.
 */
fun fanDealsRelatedStoresTracker(storeType:String){
  AnalyticsManager.getGrowingIOServer()
    .event(AnalyticsEvent.create(TAP_INTO_RELATED_STORES, mutableMapOf("storeType" to storeType)))
}

  }
}
