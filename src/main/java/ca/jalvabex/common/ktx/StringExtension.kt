/*
 * Null-tolerant helpers on String?: defaulting, blank checks, trimming trailing zeros from
 * decimals, case-insensitive highlighting into a SpannableString, URL scheme checks and color
 * parsing. Each function handles a null receiver itself instead of throwing. getHtmlFormatValue
 * first swaps null for the default through getNoNullValue and then parses the result as HTML.
 */
package ca.jalvabex.common.ktx

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import java.util.regex.Pattern

/**
 * getNoNullValue
 */
fun String?.getNoNullValue(default: String = ""): String = if (null == this) {
    default
} else {
    this
}

/**
 * getHtmlFormatValue
 */
@Deprecated("use getFTHtmlFormatValue instead",
    ReplaceWith("getFTHtmlFormatValue"))
fun String?.getHtmlFormatValue(default: String = ""): Spanned {
    return getNoNullValue(default = default).parseAsFTHtml()
}

/**
 * Is have value.
 */
fun String?.isHaveValue(): Boolean = null != this && this.trim().isNotEmpty()

/**
 * Trim trailing zeros.
 */
fun String?.trimTrailingZeros(): String {
    // Only strings with a dot are changed, so "100" keeps its zeros. For example, "12.500" becomes
    // "12.5", and "3.000" becomes "3." and then "3" after the second replace.
    var str = this ?: return ""

    if (str.contains(".")) {
        str = str.replace(Regex("0+$"), "")
        str = str.replace(Regex("\\.$"), "")
    }

    return str
}

/**
 * Highlight.
 *
 */
fun String?.highlight(target: String?, color: Int): SpannableString? {
    // A null or empty receiver returns null rather than an empty span.
    return if (isNullOrEmpty()) null else {
        val hint = SpannableString(this)
        if (target.isNotNullOrEmptyOrBlank()) {
            // Pattern.quote makes the target match literally, so "." or "(" only match themselves.
            // Each match gets a color span and a bold span. find() resumes after the previous
            // match ends, so overlapping matches are skipped.
            val pattern = Pattern.compile(
                Pattern.quote(target!!),
                Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(this!!)
            while (matcher.find()) {
                hint.setSpan(
                    ForegroundColorSpan(color),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                hint.setSpan(
                    StyleSpan(Typeface.BOLD),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        hint
    }
}

fun String?.isHttpOrHttpsProtocol(): Boolean {
    return this?.startsWith("https://") == true ||
        this?.startsWith("http://") == true
}

/**
 * 颜色字符串 转换成颜色int值
 */
fun String?.getColorInt(): Int {
    // A null receiver returns 0, and a string that cannot be parsed returns Color.TRANSPARENT.
    // Both are the value 0.
    var colorInt = 0
    this?.let {
        try {
            colorInt = Color.parseColor(it)
        } catch (e: Exception) {
            colorInt = Color.TRANSPARENT
        }
    }
    return colorInt
}
