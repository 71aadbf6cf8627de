/*
 * Sends two click events to the GrowingIO server, each carrying a single pageSource property.
 */
package com.ca.jalvabex.coupon.code.tracker

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

object RedeemCouponTrack {

    private const val REDEEM_COUPON_ENTRANCE_CLICK= "DiscountCodeRedemptionEntranceIconClick"

    private const val REDEEM_COUPON_BUTTON_CLICK = "RedeemCouponsButtonIconClick"


    private const val KEY_PAGE_SOURCE = "pageSource"


    /**
     * Records a tap on the discount-code redemption entrance, tagged with the given pageSource.
     */
    fun sendRedeemCouponEntranceClickTrack(pageSource: String) {
        val obj = JSONObject()
        obj.put(KEY_PAGE_SOURCE, pageSource)
        AnalyticsManager.getGrowingIOServer().event(REDEEM_COUPON_ENTRANCE_CLICK, obj)
    }

    /**
     * Records a tap on the redeem button, using the same single-key payload.
     */
    fun sendRedeemCouponButtonClickTrack(pageSource: String) {
        val obj = JSONObject()
        obj.put(KEY_PAGE_SOURCE, pageSource)
        AnalyticsManager.getGrowingIOServer().event(REDEEM_COUPON_BUTTON_CLICK, obj)
    }

}
