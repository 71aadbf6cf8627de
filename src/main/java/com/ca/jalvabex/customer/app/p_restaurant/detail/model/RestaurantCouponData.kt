/*
 * Builds the texts a restaurant detail screen shows for coupons and membership rights: button
 * labels chosen from string resources by received, upgraded or membership state, and styled coupon
 * face values. getCouponDisplayContent sends a coupon to a fixed-amount builder or a percent
 * builder. Each builder appends runs to a SpannableStringBuilder, sets size, bold or
 * vertical-centre spans on the run just appended, and returns the result as an immutable
 * SpannedString. The percent builder gets its figure from getPercentStr, whose formula depends on
 * whether the cached app language is Chinese.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.text.style.MetricAffectingSpan
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.utils.NumberUtil
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ui.VerticalCenterSpan

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.subZeroAndDot
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.common.ClaimTypeTag
import com.ca.jalvabex.model.restaurant.detail.CouponInfo
import com.ca.jalvabex.model.restaurant.detail.MembershipRightsInfo

/**
 * Membership rights that still need a purchase get the rights_get label, and all others get
 * rights_got.
 */
fun MembershipRightsInfo.getCouponReceivedText(context: Context): String {
    return if (isNeedPurchaseMembership()) {
        context.getString(R.string.get_coupon_membership_rights_get)
    } else {
        context.getString(R.string.get_coupon_membership_rights_got)
    }
}

fun CouponInfo.getCouponReceivedText(context: Context): String {
    // The four redeem and point claim tags show the redeem label while unclaimed. Every other
    // claim type, including an unknown tag, falls to the normal get label, and both branches show
    // normal_got once received.
    return when (claimType) {
        ClaimTypeTag.REDEEM.tag, ClaimTypeTag.PLATFORM_POINT_REDEEM.tag,
        ClaimTypeTag.PLATFORM_POINT.tag, ClaimTypeTag.POINT_RECHARGE.tag ->
            if (isCouponReceived) {
                context.getString(R.string.get_coupon_normal_got)
            } else {
                context.getString(R.string.get_coupon_redeem)
            }

        else -> {
            if (isCouponReceived) {
                context.getString(R.string.get_coupon_normal_got)
            } else {
                context.getString(R.string.get_coupon_normal_get)
            }
        }
    }
}

fun CouponInfo.getCouponDisplayContent(context: Context): SpannedString {
    // isPercent picks the builder, and each builder returns an empty text when its value is null.
    return if (isPercent) {
        getCouponDisplayPercentContentV2(context, percent!!, title)
    } else {
        getCouponDisplayFixedContentV2(this.fixed, this.unit, this.title)
    }
}

// 已升级的券显示券面额内容，否则显示标题文案
fun CouponInfo.getSuperCouponDisplayContent(context: Context): CharSequence {
    return if (isUpgraded) {
        this.getCouponDisplayContent(context)
    } else {
        title.getFTHtmlFormatValue()
    }
}

/**
 * Upgraded coupons show the got label, and the rest show the super coupon get label.
 */
fun CouponInfo.getCouponUpgradeText(context: Context): String {
    return if (isUpgraded) {
        context.getString(R.string.get_coupon_normal_got)
    } else {
        context.getString(R.string.get_super_coupon_get)
    }
}

/**
 * Received vouchers show the got label, and the rest show the super coupon buy label.
 */
fun CouponInfo.getVoucherCouponReceivedText(context: Context): String {
    return if (isCouponReceived) {
        context.getString(R.string.get_coupon_normal_got)
    } else {
        context.getString(R.string.get_super_coupon_buy)
    }
}


/**
 * Lays out unit, amount and an optional title as separate runs, with sizes in dp converted by
 * dp2px: unit 10, amount 14, title 11.
 */
private fun getCouponDisplayFixedContentV2(
        fixed: String?,
        unit: String?,
        title: String?,
        bigTextSize: Int = 14,
        smallTextSize: Int = 10,
        middleTextSize: Int = 11
): SpannedString {
    return if (fixed != null) {
        SpannableStringBuilder().apply {
            // Each run records start before appending, so its spans cover only that run.
            // INCLUSIVE_EXCLUSIVE keeps text appended later at the end out of the earlier run's
            // style.
            var start = length
            val normalSizeSpan = AbsoluteSizeSpan(smallTextSize.dp2px())
            // A null unit falls back to the app-wide price unit from ApplicationMemory.
            append(unit ?: ApplicationMemory.getInstance().getPriceUnit())
            setSpan(normalSizeSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            start = length

            arrayOf<MetricAffectingSpan>(
                    AbsoluteSizeSpan(bigTextSize.dp2px()),
                    StyleSpan(Typeface.BOLD)
            ).let {
                // The amount passes through subZeroAndDot and then takes both the 14 dp size and
                // bold.
                append(subZeroAndDot(fixed))
                for (item in it) {
                    setSpan(item, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // With no title only unit and amount are shown.
            title?.run {
                start = length

                arrayOf(
                        AbsoluteSizeSpan(middleTextSize.dp2px()),
                        VerticalCenterSpan(middleTextSize.dp2px())
                ).let {
                    append(this@run)
                    for (item in it) {
                        setSpan(item, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }.let { SpannedString(it) }
    } else {
        SpannedString(SpannableStringBuilder())
    }
}


/**
 * Produces a bold 14 dp percent figure, then one 11 dp vertically centred run holding the discount
 * label and, when a title is present, a space and the title.
 */
private fun getCouponDisplayPercentContentV2(
        context: Context,
        percent: String?,
        title: String?,
        bigTextSize: Int = 14,
        smallTextSize: Int = 11
): SpannedString {
    return if (percent != null) {
        SpannableStringBuilder().apply {
            arrayOf<MetricAffectingSpan>(
                    AbsoluteSizeSpan(bigTextSize.dp2px()),
                    StyleSpan(Typeface.BOLD)
            ).let {
                var start = length
                append(getPercentStr(percent))

                for (item in it) {
                    setSpan(item, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            arrayOf(
                    AbsoluteSizeSpan(smallTextSize.dp2px()),
                    VerticalCenterSpan(smallTextSize.dp2px())
            ).let {
                // start is taken once before both appends, so the label and the title share the
                // same two spans.
                var start = length
                append(context.getString(R.string.get_coupon_discount))
                title?.run {
                    append(" $title")
                }
                for (item in it) {
                    setSpan(item, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }.let { SpannedString(it) }
    } else {
        SpannedString(SpannableStringBuilder())
    }
}

/**
 * 获取折扣比例文案 例如五折就是api传给app值为0.5
 */
private fun getPercentStr(percent: String): String {
    // Input that does not convert to a number falls back to 0.0. For Chinese, 0.85 gives (1 -
    // 0.85) * 10 = 1.5; for other languages it gives 0.85 * 100 = 85. Both results go through
    // roundScale2ToString and then subZeroAndDot.
    val convertToDouble = NumberUtil.convertToDouble(percent, 0.0)
    return if (InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())) {
        subZeroAndDot(NumberUtil.roundScale2ToString((1 - convertToDouble) * 10))
    } else {
        subZeroAndDot(NumberUtil.roundScale2ToString(convertToDouble * 100))
    }
}
