/*
 * Builds price text for display. getEstimatePrice strips the currency symbol from a price string,
 * and getSpannableStringPrice then puts the symbol back in front and sizes the pieces. The symbol
 * and any fractional part get the small size and the integer part gets the big size, with both
 * sizes converted from dp.
 */
package com.ca.jalvabex.domain.restaurant.ktx

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

/**
 * @Description: 去掉预估价格中的币种符号后生成带字号样式的价格文本
 */
fun getEstimatePrice(
    currency: String?,
    estimatedPrice: String?,
    smallSize: Int = 10,
    bigSize: Int = 12
): SpannableStringBuilder {
    if (!estimatedPrice.isNotNullOrEmptyOrBlank()) return SpannableStringBuilder("")
    var totalPrice = estimatedPrice
    currency?.also {
        if (it.isNotNullOrEmptyOrBlank()) {
            // Removes every occurrence of the symbol, so "$12.50" with "$" gives "12.50" and the
            // symbol is not doubled when getSpannableStringPrice prepends it.
            totalPrice = estimatedPrice!!.replace("$currency", "")
        }
    }
    return getSpannableStringPrice(currency, totalPrice, smallSize, bigSize)
}

/**
 *@Description
 * 设置价格文本的字号：币种和小数部分使用小字号，整数部分使用大字号
 * @param [currency] 币种符号
 * @param [totalPrice] 价格文字
 * @return 返回设置后的文字
 */
fun getSpannableStringPrice(
    currency: String?,
    totalPrice: String?,
    smallSize: Int,
    bigSize: Int
): SpannableStringBuilder {
    val text = "${currency ?: ""}$totalPrice"
    if (!text.isNotNullOrEmptyOrBlank()) return SpannableStringBuilder("")
    val estimatedPriceText = SpannableStringBuilder(text)
    val currencyEnd = currency?.length ?: 0
    // The integer part ends at the first dot. For "$12.50" this gives 3, so indices 0 to 1 are
    // small, 1 to 3 are big and 3 to 6 are small.
    val bigPriceEnd = if (text.contains(".")) {
        text.substring(0, text.indexOf(".")).length
    } else {
        text.length
    }
    if (currencyEnd > 0) {//设置字号
        estimatedPriceText.setSpan(
            AbsoluteSizeSpan(smallSize.dp2px()),
            0,
            currencyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (bigPriceEnd > currencyEnd) {//设置字号
        estimatedPriceText.setSpan(
            AbsoluteSizeSpan(bigSize.dp2px()),
            currencyEnd,
            bigPriceEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Only a text with a dot has anything after bigPriceEnd. Without a dot, the whole text after
    // the symbol takes the big size.
    if (text.length > bigPriceEnd) {//设置字号
        estimatedPriceText.setSpan(
            AbsoluteSizeSpan(smallSize.dp2px()),
            bigPriceEnd,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return estimatedPriceText
}
