/*
 * Turns raw expiry input into MM/YY text as the user types. Only the first four digits are kept.
 * The leading digits are resolved into a valid month, the remaining year digits are screened
 * against ExpiryValidator's current-year digit, and the result is cut to config.maxInputLength.
 * The previous text and the deletion flag let a backspace over the auto-inserted slash also remove
 * the month's last digit.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import kotlin.text.Regex

/**
 * Expiry 输入格式化（数字 -> MM/YY）。
 *
 * 最大输入长度由 [ExpiryFormatConfig] 决定，年份首位的过滤依赖 [ExpiryValidator]。
 */
object ExpiryFormatter {

    fun format(
        rawText: String,
        config: ExpiryFormatConfig = ExpiryFormatConfig(),
        isDeletion: Boolean = false,
        previousText: String = "",
    ): String {
        val digits = rawText.filter(Char::isDigit).take(4)
        if (digits.isEmpty()) return ""

        val (month, yearDigits) = extractMonthAndRemaining(digits)
        val filteredYear = filterYearDigits(yearDigits)

        val formatted = buildString {
            when (month.length) {
                0 -> Unit
                1 -> append(month)
                2 -> {
                    // 删除 "MM/" 末尾的斜杠时，同时删掉月份的最后一位
                    if (filteredYear.isEmpty() && isDeletion && MONTH_WITH_SLASH_PATTERN.matches(previousText)) {
                        // For example, when previousText is "12/" and the user deletes the slash,
                        // rawText "12" returns "1". Without this, the slash would be appended
                        // again at once and the deletion would have no visible effect.
                        return month.substring(0, 1).take(config.maxInputLength)
                    }
                    append(month).append('/')
                }

                else -> append(month.take(2)).append('/')
            }
        }

        return if (filteredYear.isEmpty()) {
            formatted.take(config.maxInputLength)
        } else {
            (formatted + filteredYear).take(config.maxInputLength)
        }
    }

    /**
     * 从数字中提取月份和剩余字符。
     */
    private fun extractMonthAndRemaining(digits: String): Pair<String, String> {
        if (digits.isEmpty()) return "" to ""
        // A lone digit of 2 to 9 can only start a single-digit month, so "5" becomes "05" and then
        // formats as "05/". A lone "0" or "1" stays as it is.
        if (digits.length == 1) return if (digits[0].digitToInt() > 1) ("0" + digits[0]) to "" else digits to ""

        val monthStr = digits.substring(0, 2).toInt()
        return if (monthStr == 0 || monthStr > 12) {
            // An out-of-range pair drops its second digit and retries. For example, "13" becomes
            // "1", and "00" becomes "0".
            extractMonthAndRemaining((digits.substring(0, 1) + digits.substring(2)))
        } else {
            digits.substring(0, 2) to digits.substring(2)
        }
    }

    private fun filterYearDigits(yearDigits: String): String {
        if (yearDigits.isEmpty()) return ""
        val yearFirst = yearDigits[0].digitToInt()
        // If the first year digit is below the current decade's digit, all year digits are dropped
        // rather than kept partially.
        if (yearFirst < ExpiryValidator.minYearFirstDigit()) return ""
        return yearDigits.take(2)
    }

    private val MONTH_WITH_SLASH_PATTERN = Regex("^\\d{2}/$")
}
