/*
 * Parcelize generates parceling for the five constructor values; notUseDiscount is excluded, so it
 * resets to false after unparceling.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipUseCouponData(
    val title: String?, // 优惠券标题
    val reductionAmount: String?, //优惠券价格带货币符号
    val couponId: String?,
    val cardId: String?,
    val cardType: String?,
) : Parcelable {
    @IgnoredOnParcel
    var notUseDiscount: Boolean? = false //是否不使用优惠券
}
