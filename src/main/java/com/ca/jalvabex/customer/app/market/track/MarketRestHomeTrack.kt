/*
 * Builds analytics payloads and sends them through AnalyticsManager's GrowingIO server.
 * createMarketGioBaseJson starts every payload with deliveryMethod set to the shipping type. Each
 * click function then adds one field and sends the event under its own event name. Exceptions from
 * put are swallowed, so the event is still sent without the field that failed.
 */
package com.ca.jalvabex.customer.app.market.track

import ca.jalvabex.android.analytics.AnalyticsManager
import com.ca.jalvabex.customer.app.market.home.view.MarketSwitchFragmentTag
import org.json.JSONObject

/**
 * @description: 商城事件埋点
 *
 */

fun createMarketGioBaseJson(shippingType: Int): JSONObject =
    JSONObject().apply {
        // If the put fails, the exception is ignored and the returned object simply lacks
        // deliveryMethod.
        try {
            put("deliveryMethod", shippingType)
        } catch (e: Exception) {
        }
    }


class MarketRestHomeTrack {

    companion object {

        //渲染
        const val MARKET_VIEW = "MarketView"
        const val MARKET_COMPO_MORE_VIEW = "MarketCompoMoreView"
        const val MARKET_BANNER_VIEW = "MarketBannerView"
        const val MARKET_ICON_VIEW = "MarketIconView"
        const val MARKET_ICON_PAGE_VIEW = "MarketIconPageView"
        const val MARKET_COUPON_LIST_VIEW = "MarketCouponListView"
        const val MARKET_TOUFU_COMPO_VIEW = "MarketToufuCompoView"

        //点击
        const val MARKET_TOP_BAR_CLICK = "MarketTopBarClick"
        const val MARKET_MERCHANT_CARD_CLICK = "MarketMerchantCardClick"
        const val MARKET_BAR_CLICK = "MarketBarClick"
        const val SEARCH_BAR_TARGET_WORD_CLICK = "SearchBarTargetwordClick"
        const val MARKET_BANNER_CLICK = "MarketBannerClick"
        const val MARKET_COLLECTION_CLICK = "MarketCollectionClick"
        const val MARKET_COMPO_MORE_CLICK = "MarketCompoMoreClick"
        const val MARKET_COMPO_ADD_CLICK = "MarketCompoAddClick"
        const val MARKET_ICON_CLICK = "MarketIconClick"
        const val MARKET_ICON_PAGE_ADD_CLICK = "MarketIconPageAddClick"
        const val MARKET_SEARCH_BAR_CLICK = "MarketSearchBarClick"
        /**
         * Private, so this event can only be sent through marketCouponListClick.
         */
        private const val MARKET_COUPON_LIST_CLICK = "MarketCouponListClick"
        const val MARKET_LIST_ADD_CLICK = "MarketListAddClick"
        /**
         * Private, so this event can only be sent through landingPageAddClick.
         */
        private const val LANDING_PAGE_ADD_CLICK = "LandingPageAddClick"
        const val MARKET_TOUFU_COMPO_CLICK = "MarketToufuCompoClick"
        const val MARKET_SHARE_CLICK = "MarketShareClick"


        /**
         * 商城优惠券点击
         */
        fun marketCouponListClick(
            type: Int?,
            shippingType: Int,
        ) {

            val json = createMarketGioBaseJson(shippingType).apply {
                try {
                    // org.json drops the key when the value is null, so a null type sends the
                    // event with only deliveryMethod.
                    put("type", type)
                } catch (e: Exception) {
                }
            }
            AnalyticsManager.getGrowingIOServer().event(MARKET_COUPON_LIST_CLICK, json)
        }


        /**
         * Landing页点加号
         */
        fun landingPageAddClick(
            pageType: Int?,
            shippingType: Int,
        ) {

            val json = createMarketGioBaseJson(shippingType).apply {
                try {
                    // As with type above, a null pageType leaves the field out of the payload.
                    put("pageType", pageType)
                } catch (e: Exception) {
                }
            }
            AnalyticsManager.getGrowingIOServer().event(LANDING_PAGE_ADD_CLICK, json)
        }


        /**
         * 商城切换栏点击
         */
        fun marketSwitchBarClick(
            tag:String,
            shippingType: Int,
        ) {

            val json = createMarketGioBaseJson(shippingType).apply {
                try {
                    // Linear search of MarketSwitchFragmentTag by tag; an unknown tag adds no type
                    // field, but the event is still sent.
                    MarketSwitchFragmentTag.values().firstOrNull { it.tag == tag }?.let {
                        put("type", it.code)
                    }
                } catch (e: Exception) {
                }
            }
            // Sent even when no tag matched, carrying only deliveryMethod.
            AnalyticsManager.getGrowingIOServer().event(MARKET_BAR_CLICK, json)
        }
    }


}
