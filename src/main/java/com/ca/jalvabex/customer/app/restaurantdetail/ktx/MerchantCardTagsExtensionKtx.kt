/*
 * Helpers that turn merchant coupon data into display text: a claim-progress string, a rule line
 * and a styled price. A coupon counts as a percent coupon when cardView.percent parses as a
 * positive number. That test picks between the discount text and the fixed amount, and
 * parseDisplayDecimalStyle then sizes the currency, integer part and decimal part separately.
 * Percent wording follows the cached app language, and colors come from the application context,
 * so the rule line and percent text need no Context argument.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.extension.convertToChineseDiscount
import ca.jalvabex.common.extension.convertToEnglishDiscount
import ca.jalvabex.common.ktx.trimTrailingZeros
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.restaurant.detail.CardReceive
import com.ca.jalvabex.model.restaurant.detail.MerchantCardTags
import java.math.RoundingMode

/**
 * Only coupons that can be claimed more than once and are not yet used up get a progress string. A
 * null receivedCount counts as 0, so receiveCount 3 with receivedCount 1 formats (1, 3), while
 * receiveCount 1, or 3 of 3 already claimed, gives null.
 */
internal fun CardReceive?.getReceiveTime(context: Context): String? {
    if (this == null) {
        return null
    }
    val receiveCount = this.receiveCount ?: 0
    if (receiveCount > 1 && receiveCount > (this.receivedCount ?: 0)) {
        return context.getString(R.string.group_puichase_time, this.receivedCount ?: 0, receiveCount)
    } else {
        return null
    }
}


/**
 * Joins the upper limit and the available-time text, adding the separator only when both are
 * present, and colors only the time part.
 */
internal fun MerchantCardTags.getRuleInfo(): SpannedString {
    val ruleInfo = SpannableStringBuilder()
    cardView?.upperLimit?.let {
        ruleInfo.append(it)
    }
    cardView?.availableTime?.text?.let {
        if (ruleInfo.isNotEmpty()) {
            ruleInfo.append("|")
        }
        // The color resource depends on whether the time window reports the coupon as unavailable
        // right now.
        val color: Int = if (cardView?.availableTime?.isCurrentlyUnavailable() == true) {
            ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FE3333)
        } else {
            ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_828282)
        }
        val start = ruleInfo.length
        ruleInfo.append(it)
        ruleInfo.setSpan(
            ForegroundColorSpan(color),
            start,
            ruleInfo.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    // Copies into an immutable SpannedString, so callers cannot change the spans afterwards.
    return SpannedString(ruleInfo)
}

/**
 * English discount wording is used only for percent coupons when the cached language is not
 * Chinese.
 */
internal fun MerchantCardTags.isShowEnPercent() = isPercent()
        && !InternationalLanguageManager.instance
    .isCachedChineseLanguage(FTApplication.getApp())

/**
 * Null when percent is missing or not numeric; otherwise the number is converted with the wording
 * that isShowEnPercent selects, and trailing zeros are trimmed.
 */
internal fun MerchantCardTags.getDisplayPercent(): String? = cardView?.percent?.toDoubleOrNull()?.let {
    if (isShowEnPercent()) {
        it.convertToEnglishDiscount().trimTrailingZeros()
    } else {
        it.convertToChineseDiscount().trimTrailingZeros()
    }
}

/**
 * A percent of 0, a negative value, null, or text that does not parse all count as not percent,
 * which sends the coupon down the fixed-amount path.
 */
internal fun MerchantCardTags.isPercent() = cardView?.percent?.toDoubleOrNull()?.let {
    it > 0
} ?: false

internal fun MerchantCardTags.isCouponAlreadyReceived() = cardReceive?.isReceived == true

internal fun MerchantCardTags.isDayAboutToExpire() = cardView?.expireTime?.isExpireImmediately() == true

/**
 * Rounds half up to two decimals before trimming, so 12.345 becomes 12.35 and 5 becomes 5.00; the
 * result is null when fixed does not parse.
 */
internal fun MerchantCardTags.getDisplayFixed() = cardView?.fixed?.toBigDecimalOrNull()
    ?.setScale(2,  RoundingMode.HALF_UP)?.toString()?.trimTrailingZeros()

/**
 * Percent coupons show the converted discount and all others show the fixed face value, and both
 * go through the same styling.
 */
internal fun MerchantCardTags.getDisplayPrice() = parseDisplayDecimalStyle(if (isPercent()) getDisplayPercent() else getDisplayFixed())

internal fun MerchantCardTags.parseDisplayDecimalStyle(displayPrice: String?): CharSequence {
    // A null price shows as a plain 0, with no currency and no spans.
    if (displayPrice == null) {
        return "0"
    }

    val valueBuild = SpannableStringBuilder()

    //货币币种：卡券为“固定面值券”“满减券”用户可见，卡券“百分比折扣券”，标签隐藏货币币种。
    val isPercent = isPercent()
    // The currency prefix is set at 14dp in normal weight, smaller than the 24dp amount.
    if (!isPercent) {
        val start = valueBuild.length
        valueBuild.append(cardView?.currency)
        val spans = arrayOf<Any>(
            AbsoluteSizeSpan(dp2px(14)),
            StyleSpan(Typeface.NORMAL)
        )
        for (span in spans) {
            valueBuild.setSpan(span, start, valueBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    //价格格式
    val dotIndex = displayPrice.indexOf(".")
    // With no dot, the whole amount is 24dp bold. Otherwise it is split at the first dot, so 12.5
    // becomes 12 at 24dp and .5, dot included, at 14dp, both bold.
    if (dotIndex == -1) {
        val start = valueBuild.length
        valueBuild.append(displayPrice)
        val spans = arrayOf<Any>(
            AbsoluteSizeSpan(dp2px(24)),
            StyleSpan(Typeface.BOLD)
        )
        for (span in spans) {
            valueBuild.setSpan(span, start, valueBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } else {
        var start = valueBuild.length
        valueBuild.append(displayPrice.substring(0, dotIndex))
        val valueSpans = arrayOf<Any>(
            AbsoluteSizeSpan(dp2px(24)),
            StyleSpan(Typeface.BOLD)
        )
        for (span in valueSpans) {
            valueBuild.setSpan(span, start, valueBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        start = valueBuild.length
        valueBuild.append(displayPrice.substring(dotIndex, displayPrice.length))
        val dotSpans = arrayOf<Any>(
            AbsoluteSizeSpan(dp2px(14)),
            StyleSpan(Typeface.BOLD)
        )
        for (span in dotSpans) {
            valueBuild.setSpan(span, start, valueBuild.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    return SpannedString(valueBuild)
}
