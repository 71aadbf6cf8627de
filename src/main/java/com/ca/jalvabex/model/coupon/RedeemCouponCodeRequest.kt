package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 添加兑换码优惠券
 * code|兑换码|string|Y||
 * pageSource|页面来源|integer|1：预下单|Y||
 */
@Parcelize
data class RedeemCouponCodeRequest(
    val code:String,
    val pageSource:Int) : Parcelable
