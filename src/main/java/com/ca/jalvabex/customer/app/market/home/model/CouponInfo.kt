/*
 * A parcelable coupon record whose nullable flags are read through helpers that treat null as
 * false. Its display text depends on whether percent holds a positive number.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.content.Context
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.ca.jalvabex.customer.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponInfo(
    val cardId: String?,                //优惠券Id
    val fixed: String?,                 //固定金额
    val isReceived: Boolean?,           //优惠券是否已领取
    val percent: String?,               //百分比
    val title: String?,                 //显示文案
    val unit: String?,                  //单位
    val isVipCard: Boolean?,            //是否为会员卡权益
    val purchaseMembership: Boolean?,        //该优惠券绑定的权益是否需要购买会员，true为需要，false为不需要
) : Parcelable {
    companion object {

        const val PERCENT_SYMBOL = "%"
        const val PERCENT_OFF = " off"
    }

    /**
     * 获取优惠券状态文本
     */
    fun getCouponReceivedText(context: Context): String {
        // A null isReceived counts as not received, so the get-discounts label is shown.
        return when (isCouponReceived()) {
            true -> context.getString(R.string.market_rest_home_reviced_coupon)
            false -> context.getString(R.string.restaurant_getDiscounts)
        }
    }

    /**
     * 是否为百分比优惠券
     */
    fun isPercent() = percent?.toDoubleOrNull()?.let { it > 0.0 } ?: false

    /**
     * 获取优惠券展示内容，百分比优惠券与固定金额优惠券分别处理
     */
    fun getCouponDisplayContent(): SpannableStringBuilder {
        return when (isPercent()) {
            // percent is non-null here because isPercent is true only when it parses to a number
            // above zero. Values such as "0" or "abc" go to the fixed-amount branch instead.
            true -> getCouponDisplayPercentContent(percent!!)
            false -> getCouponDisplayFixedContent(fixed, unit)
        }
    }

    fun isMemberCard(): Boolean = isVipCard ?: false

    fun isNeedPurchaseMembership(): Boolean = purchaseMembership ?: false

    fun isCouponReceived(): Boolean = isReceived ?: false
}
