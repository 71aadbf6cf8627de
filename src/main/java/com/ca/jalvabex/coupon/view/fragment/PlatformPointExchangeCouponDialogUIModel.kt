/*
 * Carries the dialog's coupon data through fragment arguments as a Parcelable, adding a currency
 * fallback and a super-coupon check.
 */
package com.ca.jalvabex.coupon.view.fragment

import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlatformPointExchangeCouponDialogUIModel(
    // 优惠券所需的积分
    val redeemPoints: Int?,
    // 价格单位
    private val _currency: String?,
    // 优惠券的价格
    val couponPrice: String?,
    // 优惠券规则
    val couponRules: String?,
    // 优惠券百分比包含%
    val couponPercent: String?,
    // 优惠券类型 0 普通 1 super
    private val _couponType: Int?
): Parcelable {
    /**
     * A null or blank currency falls back to ApplicationMemory's price unit.
     */
    val currency
        get() = if (_currency.isNotNullOrEmptyOrBlank()) _currency!! else ApplicationMemory.getInstance().getPriceUnit()

    /**
     * Only type 1 counts as super; null or any other value is treated as normal.
     */
    fun isSupperCoupon(): Boolean {
        return _couponType?.let {
            it == 1
        } ?: false
    }
}
