/*
 * Formats amount strings for display. Whole numbers lose their decimals, and other values are
 * rounded to two places with the fractional part shown at half size.
 */
package com.ca.jalvabex.domain

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.math.BigDecimal
import java.math.RoundingMode

fun String?.formatRedPackageAmount(): CharSequence {
    return this?.toDoubleOrNull()?.let {
        // E.g. "12.0" gives "12"; null or non-numeric input gives "0".
        if ((it % 1).equals(0.0)) {
            it.toInt().toString()
        } else {
            // Rounding is half-even: "3.456" becomes "3.46", with ".46" halved, while "2.001"
            // rounds to "2.00" and is stripped to "2", so it gets no span.
            val amount = BigDecimal.valueOf(it)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString()
                .subZeroAndDot()
            val index = amount.indexOf(".")
            if (index > 0) {
                SpannableString(amount).apply {
                    setSpan(
                        RelativeSizeSpan(0.5f),
                        index,
                        amount.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                amount
            }
        }
    } ?: SpannableString("0")
}

/**
 * 删除小数字符串后面的0和.符号
 */
fun String.subZeroAndDot(): String {
    //如果有小数点
    return if (indexOf(".") > 0) {
        // The lazy 0+? must still reach the end, so "1.500" loses "00" and becomes "1.5", and
        // "2.00" becomes "2." and then "2".
        this.replace("0+?$".toRegex(), "")//去掉多余的0
            .replace("[.]$".toRegex(), "")//如最后一位是.则去掉
    } else this
}
