/*
 * Sends super-coupon analytics events through AnalyticsManager.getGrowingIOServer(), and each of
 * the three senders tags its event with deviceType "0". superCouponLandingView takes the event
 * name from its caller. The other two senders use fixed private names and add one caller value,
 * either pageSource or tabType. The public constants hold event names that callers can pass in
 * themselves.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

class SuperCouponRestaurantTrack {
    companion object {

        /**
         * Attribute key written with the value "0" by every sender below, so all events from this
         * class report the same device type.
         */
        private const val KEY_DEVICE_TYPE = "deviceType"

        const val SUPER_COUPON_PAGE_VIEW = "SuperCouponPageView"

        /**
         * The event name comes straight from the caller, so any key can be sent here, for example
         * SUPER_COUPON_PAGE_VIEW. The only attribute is deviceType.
         */
        fun superCouponLandingView(eventKey: String) {
            AnalyticsManager.getGrowingIOServer().event(
                AnalyticsEvent.create(
                    eventKey,
                    mutableMapOf(
                        KEY_DEVICE_TYPE to "0"
                    )
                )
            )
        }

        private const val SUPER_COUPON_PAGE_EXPAND_CLICK = "SuperCouponPageExpandClick"

        private const val KEY_PAGE_SOURCE = "pageSource"

        /**
         * Sends SuperCouponPageExpandClick and passes pageSource through unchanged as an attribute
         * next to deviceType.
         */
        fun superCouponDialogShow(pageSource: String) {
            AnalyticsManager.getGrowingIOServer().event(
                AnalyticsEvent.create(
                    SUPER_COUPON_PAGE_EXPAND_CLICK,
                    mutableMapOf(
                        KEY_DEVICE_TYPE to "0",
                        KEY_PAGE_SOURCE to pageSource
                    )
                )
            )
        }

        const val SUPER_COUPON_PAGE_USE_CLICK = "SuperCouponPageUseClick"
        const val SUPER_COUPON_PAGE_STORE_CLICK = "SuperCouponPageStoreClick"

        private const val SUPER_COUPON_PAGE_EXPAND_TAB_CLICK = "SuperCouponPageExpandTabClick"

        private const val KEY_TAB_TYPE = "tabType"

        /**
         * Sends SuperCouponPageExpandTabClick, carrying the given tabType beside deviceType.
         */
        fun superCouponIndicatorClick(tabType: String) {
            AnalyticsManager.getGrowingIOServer().event(
                AnalyticsEvent.create(
                    SUPER_COUPON_PAGE_EXPAND_TAB_CLICK,
                    mutableMapOf(
                        KEY_DEVICE_TYPE to "0",
                        KEY_TAB_TYPE to tabType
                    )
                )
            )
        }
    }
}
