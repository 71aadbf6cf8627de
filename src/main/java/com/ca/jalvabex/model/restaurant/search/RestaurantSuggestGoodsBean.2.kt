package com.ca.jalvabex.model.restaurant.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

/*
获取SpannableStringBuilder类型带不同字体大小的货币
 */

fun RestaurantSuggestGoodsBean.getSpannablePrice(
    smallDpSize: Int, bigDpSize: Int
): SpannableStringBuilder {
    return getSpannableStringPrice(currency, price, smallDpSize, bigDpSize)
}

/**
 * 获取SpannableStringBuilder类型带不同字体大小的货币,第0个字符开始，直到货币符号末尾字符使用smallDpSize字体大小，
 * 直到.后一位使用bigDpSize，其余字符串使用smallDpSize
 *
 * @param currency        货币符号
 * @param totalPrice      价格
 * @param smallDpSize     小字体
 * @param bigDpSize       大字体
 */
fun getSpannableStringPrice( currency: String?, totalPrice: String?, smallDpSize: Int, bigDpSize: Int): SpannableStringBuilder {
    // Null currency or price counts as empty, so "$" with a null price still yields "$" and is
    // styled.
    val price = (currency ?: "") + (totalPrice ?: "")
    if (!price.isNotNullOrEmptyOrBlank()) {
        return SpannableStringBuilder("")
    }
    val spannableStringBuilder = SpannableStringBuilder(price)
    val currencyLen = currency?.length ?: 0
    // Length of the part before the first dot; without a dot the whole string is integer part.
    val bigDpSizeLen = if (price.contains(".")) {
        price.substring(0, price.indexOf(".")).length
    } else {
        price.length
    }
    // Example: "$12.50" gives bigDpSizeLen 3 and end 4, so "12." is big and "50" small.
    val end = if (bigDpSizeLen < price.length) {
        // 含小数点时，大字号范围延伸到小数点
        bigDpSizeLen + 1
    } else {
        bigDpSizeLen
    }
    if (currencyLen > 0) {
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(smallDpSize),
            0, currencyLen,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // If the string is only the currency, end equals currencyLen and no big span is set.
    if (end > currencyLen) {
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(bigDpSize),
            currencyLen, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Styles the decimals after the dot; without a dot end equals the length and this is skipped.
    if (price.length > end) {
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(smallDpSize),
            end, price.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableStringBuilder
}
