/*
 * Sends ad banner analytics events to the GrowingIO server obtained from AnalyticsManager, with
 * one method per page and action. Each method builds a named AnalyticsEvent from a string map. The
 * home banner methods replace null arguments with empty strings and turn numbers into text. The
 * order, coupon and zmaticoo methods pass their values as given, or send an empty map. View events
 * take list data as JSON strings already serialized by the caller, and click events take a single
 * url and title.
 */
package ca.jalvabex.common.ui.marketingads.tracker

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

/**
 *@Description: 广告GIO统计
 *
 */
object MarketingAdsBannerGioTracker {

    /**
     * String codes "0" to "3" for the top, middle, double and double-three home banner layouts.
     */
    const val TOP_BANNER = "0"
    const val MIDDLE_BANNER = "1"
    const val DOUBLE_BANNER = "2"
    const val DOUBLE_THREE_BANNER = "3"
    /**
     * Reports a home banner exposure. The three JSON string arguments go under urlTypeList,
     * urlList and statisticsTitle, each becoming an empty string when null. position is sent
     * unchanged as feedfPosition, and bannerStyle is converted to text.
     */
    fun reportHomeBannerViewEvent(topic: String?,
                                  optionKeyJsonStr: String?,
                                  optionValueJsonStr: String?,
                                  optionTitleJsonStr: String?,
                                  position: String,
                                  bannerStyle: Int) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "V2HomeBannerView", mutableMapOf(
                    "topic" to (topic ?: ""),
                    "urlTypeList" to (optionKeyJsonStr ?: ""),
                    "urlList" to (optionValueJsonStr ?: ""),
                    "statisticsTitle" to (optionTitleJsonStr ?: ""),
                    "feedfPosition" to position,
                    "bannerStyle" to bannerStyle.toString()
                )
            )
        )
    }

    /**
     * Click counterpart of the view event: the single option key, value and title go under
     * urlType, url and statisticsTitle. The Int position is turned into a string, so 2 is sent as
     * "2" under feedfPosition.
     */
    fun reportHomeBannerClickEvent(
      topic: String?,
      optionKey: String?,
      optionValue: String?,
      optionTitle: String?,
      position: Int,
      bannerStyle: Int
    ) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "V2HomeBannerClick", mutableMapOf(
                    "topic" to (topic ?: ""),
                    "urlType" to (optionKey ?: ""),
                    "url" to (optionValue ?: ""),
                    "statisticsTitle" to (optionTitle ?: ""),
                    "feedfPosition" to position.toString(),
                    "bannerStyle" to bannerStyle.toString()
                )
            )
        )
    }

    /**
     * Order detail page ad exposure; both arguments are non-null JSON strings sent under urlList
     * and titleList with no defaulting.
     */
    fun reportOrderDetailBannerViewEvent(urlListJsonStr:String,titleListJsonStr:String){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "OrderDetailsPageAdView", mutableMapOf(
                    "urlList" to (urlListJsonStr),
                    "titleList"   to (titleListJsonStr)
                )
            )
        )
    }

    /**
     * Reports a click on one order detail ad, sending its url and title.
     */
    fun reportOrderDetailBannerClickEvent(adUrl: String, adTitle: String) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "OrderDetailsPageAdClick", mutableMapOf(
                    "url" to adUrl,
                    "title" to adTitle,
                )
            )
        )
    }
    /**
     * Sends the same url and title payload as the order detail click, under the event name
     * OrderPageAdClick.
     */
    fun reportOrderSuccessBannerClickEvent(adUrl: String, adTitle: String) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "OrderPageAdClick", mutableMapOf(
                    "url" to adUrl,
                    "title" to adTitle,
                )
            )
        )
    }
    /**
     * View counterpart of the click event above, sending urlList and titleList under
     * OrderPageAdView.
     */
    fun reportOrderSuccessBannerViewEvent(urlListJsonStr:String,titleListJsonStr:String){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "OrderPageAdView", mutableMapOf(
                    "urlList" to (urlListJsonStr),
                    "titleList"   to (titleListJsonStr)
                )
            )
        )
    }
    /**
     * Coupon list banner click, sending url and title under CouponPageBannerClick.
     */
    fun reportCouponListBannerClickEvent(adUrl:String,adTitle:String){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "CouponPageBannerClick", mutableMapOf(
                    "url" to adUrl,
                    "title" to adTitle,
                )
            )
        )
    }

    /**
     * Coupon list banner exposure, sending JSON list strings under CouponPageBannerView.
     */
    fun reportCouponListBannerViewEvent(urlListJsonStr:String,titleListJsonStr:String){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "CouponPageBannerView", mutableMapOf(
                    "urlList" to (urlListJsonStr),
                    "titleList"   to (titleListJsonStr)
                )
            )
        )
    }
    /**
     * Sends zmaticooBannerBrowseEvent with no properties, so every exposure is recorded
     * identically.
     */
    fun reportZmaticooBannerViewEvent(){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "zmaticooBannerBrowseEvent", mutableMapOf())
        )
    }
    /**
     * Sends zmaticooBannerClickEvent with no properties.
     */
    fun reportZmaticooBannerClickEvent(){
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "zmaticooBannerClickEvent", mutableMapOf())
        )
    }
}
