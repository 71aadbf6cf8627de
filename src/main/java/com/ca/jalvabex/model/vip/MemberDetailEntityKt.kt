/*
 * Helpers for amount strings: one trims trailing zeros after a decimal point, and the other turns
 * a numeric string into text with its decimal part drawn at half size.
 */
package com.ca.jalvabex.model.vip

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.math.BigDecimal
import java.math.RoundingMode

internal fun String.subZeroAndDot(): String {
    val str = this
    // Only strings with a dot after position zero are trimmed, so "12.50" becomes "12.5" and "3.0"
    // becomes "3", while "100" keeps its zeros.
    return if (indexOf(".") > 0) str.replace("0+?$".toRegex(), "") // 去掉多余的0
        .replace("[.]$".toRegex(), "") // 如最后一位是.则去掉
    else str
}

internal fun String?.formatRedPackageAmount(): CharSequence {
    val loanAmount = this?.toDoubleOrNull()
    return if (loanAmount != null) {
        // Whole numbers print without decimals, e.g. "8.00" gives "8". Null or unparsable input
        // gives "0".
        if (loanAmount % 1 == 0.0) {
            loanAmount.toInt().toString()
        } else {
            val total = BigDecimal.valueOf(loanAmount)
            val formatTotal =
                total.setScale(2, RoundingMode.HALF_EVEN).toString().subZeroAndDot()
            val dotIndex = formatTotal.indexOf(".")
            val spannable = SpannableString(formatTotal)
            // 小数部分缩小显示
            if (dotIndex >= 0) {
                // The span runs from the dot to the end, so the dot and decimals shrink; 5.001
                // rounds to "5" and gets no span.
                spannable.setSpan(
                    RelativeSizeSpan(0.5f),
                    dotIndex,
                    formatTotal.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            spannable
        }
    } else {
        SpannableString("0")
    }
}
