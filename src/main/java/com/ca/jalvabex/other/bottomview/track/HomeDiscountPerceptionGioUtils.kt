/*
 * Sends analytics events for the coupon popups and the coupon-collect page through the GrowingIO
 * server taken from AnalyticsManager. Each method builds a fresh string map holding activityID and
 * userGroup, with null replaced by an empty string, and reports it under one private event key
 * declared at the bottom of the file. Only the page-view event adds a third attribute,
 * buttonStatus. No state is kept between calls, so the methods can be called in any order.
 */
package com.ca.jalvabex.other.bottomview.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

/**
 * 首页优惠感知相关埋点
 */
object HomeDiscountPerceptionGioUtils {

    /**
     * embed point for view the discount coupon Suspension popup
     */
    fun reportClaimCouponsViewEvent(activityId: String?, userGroup: String?){
        // Nulls become "", so every event carries both keys with non-null values.
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_COLLECT_SUSPENSION_POPUP_VIEW, map))
    }

    /**
     * embed point for view the order remind Suspension popup
     */
    fun reportRemindCouponsViewEvent(activityId: String?, userGroup: String?){
        // Same attributes as the claim popup view; the two popups differ only by event name.
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_REMIND_SUSPENSION_POPUP_VIEW, map))
    }

    /**
     * embed point for close the discount coupon Suspension popup
     */
    fun reportClaimCouponsCloseEvent(activityId: String?, userGroup: String?){
        // Close events mirror the view events, one key per popup.
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_COLLECT_SUSPENSION_POPUP_CLOSE, map))
    }

    /**
     * embed point for close the order remind Suspension popup
     */
    fun reportRemindCouponsCloseEvent(activityId: String?, userGroup: String?){
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_REMIND_SUSPENSION_POPUP_CLOSE, map))
    }

    /**
     * embed point for click the order remind Suspension popup
     */
    fun reportRemindCouponsClickEvent(activityId: String?, userGroup: String?){
        // In this object only the remind popup has a click event; the claim popup reports view and
        // close only.
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_REMIND_SUSPENSION_POPUP_CLICK, map))
    }

    /**
     * embed point for view the coupons collect page
     */
    fun reportCollectCouponsPageViewEvent(activityId: String?, userGroup: String?, buttonStatus: String?){
        // Page view is the only event here whose map has three entries.
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        // A null button status is also sent as "" rather than left out.
        map["buttonStatus"] = buttonStatus ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_COLLECT_PAGE_VIEW, map))
    }

    /**
     * embed point for click the collect coupons button
     */
    fun reportCouponCollectPageCollectButtonClick(activityId: String?, userGroup: String?){
        // The collect and received button clicks send identical attributes and are told apart only
        // by event name.
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_COLLECT_PAGE_COLLECT_BUTTON_CLICK, map))
    }

    /**
     * embed point for click the received coupons button
     */
    fun reportCouponCollectPageReceivedButtonClick(activityId: String?, userGroup: String?){
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_COLLECT_PAGE_RECEIVED_BUTTON_CLICK, map))
    }

    /**
     * embed point for click the text link on the coupons collect page
     */
    fun reportCouponCollectPageTextLinkClick(activityId: String?, userGroup: String?){
        // The text-link click uses its own key, separate from both button clicks.
        val map = mutableMapOf<String, String>()
        map["activityID"] = activityId ?: ""
        map["userGroup"] = userGroup ?: ""
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(KEY_COUPON_COLLECT_PAGE_TEXT_LINK_CLICK, map))
    }
}

/**
 * Each string is sent as the event name exactly as written; changing one makes later events arrive
 * under the new name.
 */
private const val KEY_COUPON_COLLECT_SUSPENSION_POPUP_VIEW =
    "CouponCollectSuspensionPopupView"
private const val KEY_COUPON_REMIND_SUSPENSION_POPUP_VIEW =
    "CouponRemindSuspensionPopupView"

private const val KEY_COUPON_COLLECT_SUSPENSION_POPUP_CLOSE =
    "CouponCollectSuspensionPopupClose"
private const val KEY_COUPON_REMIND_SUSPENSION_POPUP_CLOSE =
    "CouponRemindSuspensionPopupClose"

private const val KEY_COUPON_REMIND_SUSPENSION_POPUP_CLICK =
    "CouponRemindSuspensionPopupClick"

/**
 * Keys prefixed CouponCollectPage belong to the page events; the suspension popup keys are
 * declared above.
 */
private const val KEY_COUPON_COLLECT_PAGE_VIEW =
    "CouponCollectPageView"
private const val KEY_COUPON_COLLECT_PAGE_COLLECT_BUTTON_CLICK =
    "CouponCollectPageCollectButtonClick"
private const val KEY_COUPON_COLLECT_PAGE_RECEIVED_BUTTON_CLICK =
    "CouponCollectPageReceivedButtonClick"
private const val KEY_COUPON_COLLECT_PAGE_TEXT_LINK_CLICK =
    "CouponCollectPageTextLinkClick"
