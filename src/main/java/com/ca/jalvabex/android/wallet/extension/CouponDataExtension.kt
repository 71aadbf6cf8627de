/*
 * Formats coupon values for display as styled Android text, choosing between a percent discount
 * and a fixed amount. The Coupon extension getSuperCouponDisplayPrice first asks
 * isPercentOfSuperCoupon which path to take; the percent path uses getDifferentDisplayPercent and
 * isShowEnPercent, and the fixed path uses getDisplayFixed. Every segment is appended to one
 * SpannableStringBuilder by recording its start, appending, then spanning start to the new end, so
 * each size and bold span covers only that segment. Both builders return an empty SpannedString
 * when no value parses.
 */
package com.ca.jalvabex.android.wallet.extension

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.R
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.extension.convertToChineseDiscount
import ca.jalvabex.common.extension.convertToEnglishDiscount
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.model.coupon.Coupon

import java.math.RoundingMode

/**
 * Returns true when at least one coupon's validityTimeContentColor exists and reports not overdue;
 * an empty list, null colors or all-overdue coupons give false.
 */
fun List<Coupon>.isNeedStartCountDown():Boolean{
    val firstNotOverdueCouponIndex = indexOfFirst {
        it.validityTimeContentColor?.isCouponOverdue() == false
    }
    return firstNotOverdueCouponIndex >= 0
}

/**
 * A missing or unparsable percentString becomes -1.0, so only a number above zero counts as a
 * percent coupon; "0" gives false.
 */
fun Coupon.isPercentOfSuperCoupon():Boolean{
    return ((this.card?.percentString)?.toDoubleOrNull()?:-1.0) > 0
}

/**
 * English percent form is used only for percent coupons when the cached language is not Chinese.
 */
fun Coupon.isShowEnPercent(context: Context):Boolean{
    return isPercentOfSuperCoupon() && !InternationalLanguageManager.instance.isCachedChineseLanguage(context)
}

/**
 * Returns null only when percentString does not parse as a double; it does not itself require the
 * value to be positive.
 */
fun Coupon.getDifferentDisplayPercent(context: Context):String?{
    (this.card?.percentString)?.toDoubleOrNull()?.let {
        return if(isShowEnPercent(context)){
            (it.convertToEnglishDiscount()).trimTrailingZeros()
        }else{
            (it.convertToChineseDiscount()).trimTrailingZeros()
        }

    }
    return null
}
/**
 * Percent coupons render the percent text and, outside the English form, a localized suffix; other
 * coupons render currency plus amount, and a coupon whose fixedDisplay does not parse yields an
 * empty result.
 */
fun Coupon.getSuperCouponDisplayPrice(context: Context, priceSize:Int = dp2px(24), currencySize:Int = dp2px(14), percentSize:Int = dp2px(14), decimalSize:Int = dp2px(14),
                                      isSmallDecimal:Boolean = true): SpannedString {
    val isPercentOff = isPercentOfSuperCoupon()
    if(isPercentOff){
        val spannableStringBuilder = SpannableStringBuilder()
        listOf(
            AbsoluteSizeSpan(priceSize),
            StyleSpan(Typeface.BOLD)
        ).apply {
            val start = spannableStringBuilder.length
            // Cannot be null here, because isPercentOff already proved percentString parses to a
            // positive number.
            spannableStringBuilder.append(getDifferentDisplayPercent(context))
            forEach {
                // Start was captured before the append, so the span covers exactly the text just
                // added.
                spannableStringBuilder.setSpan(it,start ,spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // The English form goes without the suffix resource.
        if(!isShowEnPercent(context)) {
            listOf(
                    AbsoluteSizeSpan(percentSize),
                    StyleSpan(Typeface.NORMAL)
            ).apply {
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(context.getText(R.string.wallet_recharge_gift_coupons_off))
                forEach {
                    spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return SpannedString(spannableStringBuilder)
    }else {
        val fixStringPrice = getDisplayFixed()
        fixStringPrice?.apply {
            val spannableStringBuilder = SpannableStringBuilder()
            listOf(
                AbsoluteSizeSpan(currencySize),
                StyleSpan(Typeface.BOLD)
            ).apply {
                val start = spannableStringBuilder.length
                // Uses the card's currency when it is non-blank, otherwise the application's price
                // unit.
                spannableStringBuilder.append(this@getSuperCouponDisplayPrice.card?.currency?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: ApplicationMemory.getInstance().getPriceUnit())

                forEach {
                    spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            this.trimTrailingZeros().let {
                // With isSmallDecimal off, the whole amount, fraction included, uses priceSize.
                if(!isSmallDecimal){
                    listOf(
                        AbsoluteSizeSpan(priceSize),
                        StyleSpan(Typeface.BOLD)
                    ).apply {
                        val start = spannableStringBuilder.length
                        spannableStringBuilder.append(it)
                        forEach {
                            spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }else{
                    // Integer part uses the price size, the fractional part the smaller decimal size
                    val index = it.indexOf(".")
                    // With no decimal point the whole amount gets priceSize; for "12.5" index is
                    // 2, so "12" gets priceSize and ".5" gets decimalSize.
                    if(index == -1){
                        listOf(
                            AbsoluteSizeSpan(priceSize),
                            StyleSpan(Typeface.BOLD)
                        ).apply {
                            val start = spannableStringBuilder.length
                            spannableStringBuilder.append(it)
                            forEach {
                                spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }else{
                        listOf(
                            AbsoluteSizeSpan(priceSize),
                            StyleSpan(Typeface.BOLD)
                        ).apply {
                            val start = spannableStringBuilder.length
                            spannableStringBuilder.append(it.substring(0, index))
                            forEach {
                                spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                        listOf(
                            AbsoluteSizeSpan(decimalSize),
                            StyleSpan(Typeface.BOLD)
                        ).apply {
                            val start = spannableStringBuilder.length
                            // The substring begins at the point itself, so the dot is styled with
                            // the fractional part.
                            spannableStringBuilder.append(it.substring(index,fixStringPrice!!.length))
                            forEach {
                                spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
            }

            // Returned from inside apply, so the empty fallback below is reached only when
            // getDisplayFixed returned null.
            return SpannedString(spannableStringBuilder)
        }
    }
  return SpannedString("")
}

/**
 * Rounds half up to two places before trimming, so "3.456" becomes "3.46" and "5" becomes "5.00"
 * first; null when fixedDisplay is missing or not a number.
 */
fun Coupon.getDisplayFixed():String?{
    this.card?.fixedDisplay?.toBigDecimalOrNull()?.let {
        return it.setScale(2, RoundingMode.HALF_UP)
            .toString()
            .trimTrailingZeros()
    }
    return null
}


/**
 * Works from a raw amount and currency rather than a Coupon, and always renders the amount at one
 * size with no separate decimal styling.
 */
fun getSuperCouponDisplayPrice(priceSize:Int = dp2px(24), currencySize:Int = dp2px(14), fixedString:String?, currency:String?): SpannedString {
    val decimalPrice = fixedString?.toBigDecimalOrNull()
    // Null when the string is missing or unparsable, which leads to the empty result below.
    val currencyPrice = if(fixedString == null || decimalPrice==null) null else {
                                        decimalPrice.setScale(2, RoundingMode.HALF_UP)
                                            .toString()
                                            .trimTrailingZeros()
                                    }
    currencyPrice?.apply {
        val spannableStringBuilder = SpannableStringBuilder()
        listOf(
                AbsoluteSizeSpan(currencySize),
                StyleSpan(Typeface.BOLD)
        ).apply {
            val start = spannableStringBuilder.length
            // Same fallback as the Coupon version: a blank or null currency is replaced by the
            // application's price unit.
            spannableStringBuilder.append(currency?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: ApplicationMemory.getInstance().getPriceUnit())

            forEach {
                spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        this.trimTrailingZeros().let {
            listOf(
                    AbsoluteSizeSpan(priceSize),
                    StyleSpan(Typeface.BOLD)
            ).apply {
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(it)
                forEach {
                    spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return SpannedString(spannableStringBuilder)
    }
    return SpannedString("")
}
