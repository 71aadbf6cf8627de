package com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity

import android.os.Parcelable

import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellPage

import kotlinx.parcelize.Parcelize

/**
 * Super Coupon升级相关参数
 *
 * @param couponPrice 升级Super Coupon返回的金额
 * @param maxSwellPrice 升级Super Coupon最大金额
 * @param couponRule 升级Super Coupon规则
 * @param rewardPrice 升级Super Coupon奖励金额
 * @param couponId 当前Super Coupon ID
 * @param restaurantId 店铺ID
 * @param pageSource 来源页面
 * @param currency 币种
 * @param isDeityPackCoupon 是否为神券包券
 */
@Parcelize
data class SuperCouponSwellData(val couponPrice: String?,
                                val maxSwellPrice: String?,
                                val couponRule: String?,
                                val rewardPrice: String?,
                                val couponId: String?,
                                val restaurantId: String?,
                                val pageSource: SuperCouponSwellPage = SuperCouponSwellPage.RESTAURANT_DETAIL,
                                val currency: String? = ApplicationMemory.getInstance().getPriceUnit(),
                                val isDeityPackCoupon: Boolean?,
): Parcelable
