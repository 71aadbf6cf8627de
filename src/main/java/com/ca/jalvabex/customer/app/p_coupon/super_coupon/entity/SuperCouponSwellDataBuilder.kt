/*
 * Collects super coupon upgrade parameters through setter calls and turns them into a
 * SuperCouponSwellData with build(); createSwellData drives it through apply. The setters may be
 * called in any order or skipped. Unset text fields stay empty strings rather than null. Each
 * build call creates a new object from the current values.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity

import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellPage

/**
 * Super Coupon升级相关参数builder
 */
class SuperCouponSwellDataBuilder {
    private var _couponPrice: String? = ""
    private var _maxSwellPrice: String? = ""
    private var _couponRule: String? = ""
    private var _rewardPrice: String? = ""
    private var _couponId: String? = ""
    private var _restaurantId: String? = ""
    private var _pageSource: SuperCouponSwellPage = SuperCouponSwellPage.RESTAURANT_DETAIL
    /**
     * Read once, when the builder is created, so the currency stays fixed unless currency() is
     * called.
     */
    private var _currency: String? = ApplicationMemory.getInstance().getPriceUnit()
    private var _isDeityPackCoupon: Boolean? = false

    fun couponPrice(value: String?) {
        _couponPrice = value
    }

    fun maxSwellPrice(value: String?) {
        _maxSwellPrice = value
    }

    fun couponRule(value: String?) {
        _couponRule = value
    }

    fun rewardPrice(value: String?) {
        _rewardPrice = value
    }

    fun couponId(value: String?) {
        _couponId = value
    }

    fun restaurantId(value: String?) {
        _restaurantId = value
    }

    fun pageSource(value: SuperCouponSwellPage) {
        _pageSource = value
    }

    fun currency(value: String?) {
        _currency = value
    }

    fun isDeityPackCoupon(isDeityPackCoupon: Boolean) {
        _isDeityPackCoupon = isDeityPackCoupon
    }


    /**
     * Arguments are passed by position, so their order must match the constructor of
     * SuperCouponSwellData.
     */
    fun build() = SuperCouponSwellData(
        _couponPrice,
        _maxSwellPrice,
        _couponRule,
        _rewardPrice,
        _couponId,
        _restaurantId,
        _pageSource,
        _currency,
        _isDeityPackCoupon)
}
