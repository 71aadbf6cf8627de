/*
 * Checks MM/yy expiry text against the current date from Calendar and returns a validity flag
 * together with an Error, which errorMessageRes maps to a string resource. evaluate reports
 * nothing until the text reaches config.maxInputLength. It then checks format, expiry and distance
 * in that order and returns the first failure. minYearFirstDigit feeds ExpiryFormatter's input
 * filter.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.R
import java.util.Calendar
import kotlin.text.Regex

/**
 * Expiry 校验工具。
 *
 * 校验策略：
 * - 长度不足时不报错
 * - 长度达到输入上限后才校验格式、已过期、年份过远
 */
object ExpiryValidator {

    const val DEFAULT_CARD_DURATION_YEARS = 15

    /**
     * 由输入解析和业务校验共同得出的 Expiry 错误状态。
     */
    enum class Error {
        /** 没有额外错误。 */
        NONE,

        /** 当前输入已达到长度上限，但不符合 MM/yy 格式。 */
        INVALID,

        /** 当前输入已完整，但组成的 MM/yy 已过当前时间。 */
        EXPIRED,

        /** 当前输入已完整，但组成的 MM/yy 超过允许的卡片有效年限。 */
        TOO_FAR,
    }

    /**
     * 判断当前年份两位数中，第一位可接受的最小值。
     *
     * 用于 [ExpiryFormatter] 在输入阶段过滤年份首位数字。
     */
    fun minYearFirstDigit(): Int = currentYearTwoDigit() / 10

    /**
     * 评估当前 Expiry 文本状态。
     *
     * 校验顺序为 长度 -> invalid -> expired -> tooFar。
     */
    fun evaluate(
        text: String,
        config: ExpiryFormatConfig,
    ): Pair<Boolean, Error> {
        if (text.isEmpty()) return false to Error.NONE
        // Incomplete input counts as not yet valid but shows no error.
        if (text.length < config.maxInputLength) return false to Error.NONE
        if (!text.matches(EXPIRY_PATTERN)) return false to Error.INVALID
        if (isExpired(text)) return false to Error.EXPIRED
        if (isTooFar(text, config.cardDurationYears)) return false to Error.TOO_FAR
        return true to Error.NONE
    }

    /**
     * 将内部错误码转换为 UI 层要展示的文案 resId。
     */
    fun errorMessageRes(error: Error): Int? {
        return when (error) {
            Error.NONE -> null
            Error.INVALID -> R.string.payment_stripe_add_card_expiry_incomplete
            Error.EXPIRED -> R.string.payment_stripe_add_card_expired
            Error.TOO_FAR -> R.string.payment_stripe_add_card_expiry_too_far
        }
    }

    /**
     * 判断 MM/yy 是否已经过期。
     *
     * 到期月份当月仍视为有效。
     */
    fun isExpired(text: String): Boolean {
        val (month, year) = parseExpiry(text) ?: return false
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        // The expiry month itself still passes. For example, a current month of 3 against an
        // expiry month of 3 in the same year gives false.
        return year < currentYear || (year == currentYear && month < currentMonth)
    }

    /**
     * 判断 MM/yy 是否晚于当前时间加上允许的卡片有效年限。
     */
    fun isTooFar(text: String, cardDurationYears: Int): Boolean {
        // A zero or negative duration falls back to 15 years.
        val maxAllowed = if (cardDurationYears <= 0) {
            DEFAULT_CARD_DURATION_YEARS
        } else {
            cardDurationYears
        }
        val (month, year) = parseExpiry(text) ?: return false
        val calendar = Calendar.getInstance()
        // The limit is measured from the current month. With a 15-year limit and a current month
        // of 3, month 3 of the year fifteen years ahead passes, while month 4 of that year is too
        // far.
        calendar.add(Calendar.YEAR, maxAllowed)
        val maxYear = calendar.get(Calendar.YEAR)
        val maxMonth = calendar.get(Calendar.MONTH) + 1
        return year > maxYear || (year == maxYear && month > maxMonth)
    }

    private fun parseExpiry(text: String): Pair<Int, Int>? {
        if (!text.matches(EXPIRY_PATTERN)) return null
        val month = text.substring(0, 2).toInt()
        // Two-digit years map into the 2000s, so "07/31" parses as month 7 and year 2031.
        val year = text.substring(3, 5).toInt() + 2000
        return month to year
    }

    /**
     * A year whose last two digits are 31 gives 31 here, so minYearFirstDigit returns 3.
     */
    private fun currentYearTwoDigit(): Int = Calendar.getInstance().get(Calendar.YEAR) % 100

    private val EXPIRY_PATTERN = Regex("^(0[1-9]|1[0-2])/[0-9]{2}$")
}
