package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * summaryDesc|一句话话术|string|可用优惠券12，无门槛优惠券3，共兑换了11张优惠券哟～|N||
 * failedDesc|兑换失败话术|string|该兑换码已兑换过，不能重复兑换|N||
 * couponList|新发放的优惠券List|object|N||
 */
@Parcelize
data class RedeemCouponCodeData(
    val summaryDesc: String?,
    val failedDesc: String?,
    val couponList: List<Coupon?>?,
) : Parcelable
