/*
 * Turns coupon data into display text: it decides whether a coupon is a percent discount, formats
 * the discount or fixed amount, and builds size-styled price text for super coupon and Daily Boost
 * views. Percent coupons pass through isPercentOfSuperCoupon, then isShowEnPercent picks the
 * English or Chinese discount conversion from the cached app language. Fixed amounts go through
 * getDisplayFixed, rounded half-up to two decimals. Both price builders fall back to the cached
 * application price unit when the currency is blank, and return an empty SpannedString when there
 * is no amount to show.
 */
package com.ca.jalvabex.coupon.supers.ktx

import android.content.Context
import android.graphics.Typeface
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.extension.convertToChineseDiscount
import ca.jalvabex.common.extension.convertToEnglishDiscount
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.SuperCouponListItemData

import java.math.RoundingMode

/**
 * 是否需要开启列表中可用优惠券的倒计时
 */
fun List<SuperCouponListItemData>.isNeedStartCountDown(): Boolean {
    // True only if some entry is a coupon item whose validity colour reports not overdue; a null
    // colour or a non-coupon entry never matches, and indexOfFirst gives -1 on an empty list, so
    // that yields false.
    return indexOfFirst { bean ->
        bean is SuperCouponListItemData.SuperCouponItemData && bean.coupon.validityTimeContentColor?.isCouponOverdue() == false
    } >= 0
}

fun Coupon.isPercentOfSuperCoupon(): Boolean {
    // Null, unparsable, zero or negative percent strings all count as not a percent coupon, so
    // those coupons take the fixed-amount path.
    return card?.percentString?.toDoubleOrNull()?.let {
        it > 0.0
    } ?: false
}

/**
 * 百分比超级券且当前非中文环境时，使用英文版折扣展示
 */
fun Coupon.isShowEnPercent() = isPercentOfSuperCoupon() &&
        !InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication())

/**
 * Null when percentString is missing or not numeric; otherwise the value is converted in the
 * language chosen by isShowEnPercent and then trimmed.
 */
fun Coupon.getDifferentDisplayPercent(): String? = card?.percentString?.toDoubleOrNull()?.let {
    val fit = if (isShowEnPercent()) {
        it.convertToEnglishDiscount()
    }else{
        it.convertToChineseDiscount()
    }
    fit.trimTrailingZeros()
}

fun Coupon.getSuperCouponDisplayPrice(
    context: Context,
    priceSize: Int = dp2px(24),
    currencySize: Int = dp2px(14),
    percentSize: Int = dp2px(14),
    decimalSize: Int = dp2px(14),
    isSmallDecimal: Boolean = true,
): SpannedString {
    // Percent branch: the discount number is bold at priceSize; only the Chinese form adds the
    // normal-weight suffix from resources, and the English form shows the number alone.
    return if (isPercentOfSuperCoupon()) {
        buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(priceSize),
                StyleSpan(Typeface.BOLD)
            ) { append(getDifferentDisplayPercent()) }
            if (!isShowEnPercent()) {
                inSpans(
                    AbsoluteSizeSpan(percentSize),
                    StyleSpan(Typeface.NORMAL)
                ) {
                    append(context.getText(R.string.coupon_super_coupon_percent_txt))
                }
            }
        }
    } else {
        // Without a parsable fixedDisplay the result is an empty SpannedString rather than null,
        // so callers can set it directly.
        getDisplayFixed()?.let {
            buildSpannedString {
                inSpans(
                    AbsoluteSizeSpan(currencySize),
                    StyleSpan(Typeface.BOLD)
                ) { append(card?.currency?.takeIf { string -> string.isNotNullOrEmptyOrBlank() } ?: ApplicationMemory.getInstance().getPriceUnit()) }
                val reduce = it.trimTrailingZeros()
                // With isSmallDecimal off, the whole amount uses priceSize; with it on, an amount
                // without a dot also falls back to one priceSize span.
                if (!isSmallDecimal) {
                    inSpans(
                        AbsoluteSizeSpan(priceSize),
                        StyleSpan(Typeface.BOLD)
                    ) { append(reduce) }
                } else {
                    // 整数部分与小数部分分别设置字号
                    reduce.indexOf(".")
                        .takeIf { index -> index != -1 }?.let { index ->
                            inSpans(
                                AbsoluteSizeSpan(priceSize),
                                StyleSpan(Typeface.BOLD)
                            ) {
                                // The integer part takes priceSize and the dot goes with the
                                // decimal span; for "12.5" the dot index is 2, giving "12" large
                                // and ".5" at decimalSize.
                                append(reduce.substring(0, index))
                            }
                            inSpans(
                                AbsoluteSizeSpan(decimalSize),
                                StyleSpan(Typeface.BOLD)
                            ) {
                                append(reduce.substring(index, it.length))
                            }
                        } ?: inSpans(
                        AbsoluteSizeSpan(priceSize),
                        StyleSpan(Typeface.BOLD)
                    ) {
                        append(reduce)
                    }
                }
            }
        } ?: SpannedString("")
    }
}

/**
 * Daily Boost券中使用的金额拼接（与超级券拼接格式不一样）
 * 未传货币单位时使用默认的价格单位
 */
fun getDailyBoostMaxAmountDisplayPrice(
    moneyUnit: String?,
    maxAmount: String?,
    priceSize: Int = dp2px(24),
    currencySize: Int = dp2px(14),
    decimalSize: Int = dp2px(14),
    isSmallDecimal: Boolean = true,
) : SpannedString {
    // The amount is rounded half-up to two places before trimming, so "9.996" becomes 10.00; a
    // null or non-numeric maxAmount leaves moneyText null.
    val moneyText: String? = maxAmount?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toString()?.trimTrailingZeros()
    // A null or blank moneyText gives an empty SpannedString, and moneyUnit is then never read.
    return moneyText?.takeIf { text -> text.isNotNullOrEmptyOrBlank() }?.let {
        buildSpannedString {
            inSpans(
                AbsoluteSizeSpan(currencySize),
                StyleSpan(Typeface.BOLD)
            ) { append(moneyUnit?.takeIf { string -> string.isNotNullOrEmptyOrBlank() } ?: ApplicationMemory.getInstance().getPriceUnit()) }
            if (!isSmallDecimal) {
                inSpans(
                    AbsoluteSizeSpan(priceSize),
                    StyleSpan(Typeface.BOLD)
                ) { append(moneyText) }
            } else {
                // 整数部分与小数部分分别设置字号
                moneyText.indexOf(".")
                    .takeIf { index -> index != -1 }?.let { index ->
                        inSpans(
                            AbsoluteSizeSpan(priceSize),
                            StyleSpan(Typeface.BOLD)
                        ) {
                            // Same split as the super coupon price: for "8.75" the dot index is 1,
                            // so "8" is drawn at priceSize and ".75" at decimalSize.
                            append(moneyText.substring(0, index))
                        }
                        inSpans(
                            AbsoluteSizeSpan(decimalSize),
                            StyleSpan(Typeface.BOLD)
                        ) {
                            append(moneyText.substring(index, moneyText.length))
                        }
                    } ?: inSpans(
                    AbsoluteSizeSpan(priceSize),
                    StyleSpan(Typeface.BOLD)
                ) {
                    append(moneyText)
                }
            }
        }
    } ?: SpannedString("")
}

/**
 * Null when the card or fixedDisplay is missing or not numeric; otherwise rounded half-up to two
 * places and trimmed, as in the Daily Boost amount.
 */
fun Coupon.getDisplayFixed() = card?.fixedDisplay?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toString()?.trimTrailingZeros()

/**
 * 超级券落地页的滚动文案
 */
fun Coupon.getLandingSuperCouponMarqueeList(context: Context) : MutableList<String> {
    // Both branches return two entries; only the first string depends on isDeityPack, and the
    // second always formats highestUpgradeAmount after trimTrailingZeros.
    return if (isDeityPack()) {
        mutableListOf(
            context.getString(R.string.coupon_super_coupon_landing_free_one_coupon),
            context.getString(R.string.coupon_super_coupon_landing_max_upgrade_amount_text, card?.upgradeCoupon?.highestUpgradeAmount.trimTrailingZeros()))
    } else {
        mutableListOf(
            context.getString(R.string.coupon_super_coupon_landing_free_upgrade_text),
            context.getString(R.string.coupon_super_coupon_landing_max_upgrade_amount_text, card?.upgradeCoupon?.highestUpgradeAmount.trimTrailingZeros()))
    }
}
