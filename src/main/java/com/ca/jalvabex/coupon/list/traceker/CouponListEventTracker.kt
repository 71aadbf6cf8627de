/*
 * Sends three coupon-page analytics events to the GrowingIO server, each named by an Events mark
 * and carrying a JSON attribute object. A lazily created shared instance is exposed through the
 * companion object. Optional string inputs are either replaced or left out, so attribute keys only
 * carry real content.
 */
package com.ca.jalvabex.coupon.list.traceker

import android.text.TextUtils
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import org.json.JSONObject

class CouponListEventTracker {
    /**
     * mark is the event name passed to the analytics server.
     */
    enum class Events(val mark: String) {
        COUPON_PAGE_VIEW("CouponPageView"),
        COUPON_PAGE_ALL_COUPON_RULES_CLICK("CouponPageAllCouponRulesClick"),
        COUPON_NAVIGATION_BAR_CLICK("CouponNavigationBarClick"),
    }

    companion object {

        private const val TAB = "tab"
        private const val CARD_TYPE_LIST = "cardTypeList"
        private const val ORDER_LIST_TYPE = "type"
        private const val ORDER_LIST_ORDER = "order"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get one instance.
         */
        val instance by lazy {
            CouponListEventTracker()
        }
    }

    fun sendCouponPageEvent(tab: String?, cardTypeList: String?) {
        val o = JSONObject()
        // The tab key is always sent, with null or empty tabs written as an empty string.
        o.put(TAB, if (tab.isNullOrEmpty()) "" else tab)
        // The card type key is left out when the list is null or empty.
        if (!TextUtils.isEmpty(cardTypeList)) {
            o.put(CARD_TYPE_LIST, cardTypeList)
        }
        AnalyticsManager.getGrowingIOServer().event(Events.COUPON_PAGE_VIEW.mark, o)
    }

    fun sendCouponPageAllCouponRulesClick() {
        // Sent with no attributes.
        val eve = AnalyticsEvent.create(Events.COUPON_PAGE_ALL_COUPON_RULES_CLICK.mark, null)
        AnalyticsManager.getGrowingIOServer().event(eve)
    }

    fun couponNavigationBarClick(type: String? = null, order: String? = null) {
        val o = JSONObject()
        // Each key is added only when its value is non-blank, so with both null the event carries
        // an empty object.
        if (type.isNotNullOrEmptyOrBlank()) {
            o.put(ORDER_LIST_TYPE, type)
        }
        if (order.isNotNullOrEmptyOrBlank()) {
            o.put(ORDER_LIST_ORDER, order)
        }
        AnalyticsManager.getGrowingIOServer().event(Events.COUPON_NAVIGATION_BAR_CLICK.mark, o)
    }
}
