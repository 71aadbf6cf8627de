/*
 * Sends coupon-banner analytics events through the GrowingIO server from AnalyticsManager. Each
 * function builds a fresh JSONObject from its arguments plus the current user id and sends it
 * under one fixed event name. The object holds no state. With org.json, putting a null value
 * removes the key, so a null argument leaves its field out of the event.
 */
package com.ca.jalvabex.customer.app.restaurants.view.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.common.utils.UserInfoHolder

import org.json.JSONObject

object CouponPackageBannerTrack {
    /**
     * These strings are the event names the analytics backend records, so changing one starts a
     * separate event.
     */
    private const val COUPON_BANNER_SHOW: String = "CouponBannerShow"
    private const val VIEW_DETAIL_BUTTON_CLICK_FROM_COUPON_BANNER: String = "ViewDetailButtonClickfromCouponBanner"
    private const val BUY_BUTTON_CLICK_FORM_COUPON_PACKAGE_PURCHASE_PAGE: String = "BuyButtonClickfromCouponPackagePurchasePage"
    private const val USE_BUTTON_CLICK_FORM_COUPON_BANNER: String = "UseButtonClickfromCouponBanner"

    fun couponBannerShow(scene: Int?, couponPackageId: String?) {
        val jsonObj = JSONObject()
        // scene is boxed as an Integer; a null scene means the "case" field is left out.
        jsonObj.put("case", scene)
        jsonObj.put("couponPackageId", couponPackageId)
        jsonObj.put("UserId", UserInfoHolder.getmInstance().userId)
        AnalyticsManager.getGrowingIOServer().event(COUPON_BANNER_SHOW, jsonObj)
    }

    fun viewDetailButtonClickFromCouponBanner(scene: Int?, couponPackageId: String?) {
        val jsonObj = JSONObject()
        jsonObj.put("case", scene)
        jsonObj.put("couponPackageId", couponPackageId)
        jsonObj.put("UserId", UserInfoHolder.getmInstance().userId)
        AnalyticsManager.getGrowingIOServer().event(VIEW_DETAIL_BUTTON_CLICK_FROM_COUPON_BANNER, jsonObj)
    }

    fun buyButtonClickFromCouponPackagePurchasePage(scene: Int?, couponPackageId: String?) {
        val jsonObj = JSONObject()
        jsonObj.put("case", scene)
        jsonObj.put("couponPackageId", couponPackageId)
        jsonObj.put("UserId", UserInfoHolder.getmInstance().userId)
        AnalyticsManager.getGrowingIOServer().event(BUY_BUTTON_CLICK_FORM_COUPON_PACKAGE_PURCHASE_PAGE, jsonObj)
    }

    /**
     * Unlike the other three events, this one carries a card id and coupon type instead of a scene
     * and package id.
     */
    fun useButtonClickFromCouponBanner(cardId: String?, couponType: String?) {
        val jsonObj = JSONObject()
        jsonObj.put("cardId", cardId)
        jsonObj.put("CouponType", couponType)
        jsonObj.put("UserId", UserInfoHolder.getmInstance().userId)
        AnalyticsManager.getGrowingIOServer().event(USE_BUTTON_CLICK_FORM_COUPON_BANNER, jsonObj)
    }

}
