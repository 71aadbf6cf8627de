package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券信息列表
 */
@Parcelize
data class RestaurantPointsRedeemCouponBean(
        val couponList: List<RestaurantPointsExchangeCouponItemBean?>?
) : Parcelable
