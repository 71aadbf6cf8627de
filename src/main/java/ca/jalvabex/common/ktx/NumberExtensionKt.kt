/*
 * Converts strings to numbers with a fallback default, and keeps deprecated dp and px conversions
 * that forward to ca.jalvabex.android.common.
 */
package ca.jalvabex.common.ktx

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.px2dp
import ca.jalvabex.android.utils.NumberUtil

@Deprecated("use @link ca.jalvabex.android.common Float.dp2px()", ReplaceWith("dp2px()"))
fun Float.dp2px() = this.dp2px()

@Deprecated("use @link ca.jalvabex.android.common Int.dp2px()", ReplaceWith("dp2px()"))
fun Int.dp2px() = this.dp2px()

@Deprecated("use @link ca.jalvabex.android.common Int.px2dp()", ReplaceWith("px2dp()"))
fun Int.px2dp() = this.px2dp()

@Deprecated("use @link ca.jalvabex.android.common Float.px2dp()", ReplaceWith("Float.px2dp()"))
fun Float.px2dp() = this.px2dp()

/**
 * 转化为[Int]，允许传入默认值。
 */
fun String?.toInt2(def: Int = 0): Int {
    // A null receiver returns def without calling NumberUtil.
    if (this != null) {
        return NumberUtil.convertToInt(this, def)
    }
    return def
}

/**
 * 转化为[Double]，允许传入默认值。
 */
fun String?.toDouble2(def: Double = 0.0): Double {
    if (this != null) {
        return NumberUtil.convertToDouble(this, def)
    }
    return def
}

/**
 * 转化为[Int]，允许传入默认值和进制。
 */
fun String?.parseToInt(radix: Int = 10, defValue: Int = 0): Int {
    try {
        // A null receiver, or text that toInt rejects because of bad digits, overflow or an
        // invalid radix, returns defValue. For example "ff" gives 255 with radix 16 but defValue
        // with radix 10.
        return this?.toInt(radix) ?: defValue
    } catch (e: Exception) {
        return defValue
    }
}

/**
 * 转化为[Long]，允许传入默认值和进制。
 */
fun String?.parseToLong(radix: Int = 10, defValue: Long = 0L): Long {
    try {
        // Follows the same rules as parseToInt over the Long range, so "3000000000" parses here
        // but falls back to the default in parseToInt.
        return this?.toLong(radix) ?: defValue
    } catch (e: Exception) {
        return defValue
    }
}
