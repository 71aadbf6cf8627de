/*
 * Supports live card-number display in three chained steps. stripSeparator recovers raw digits,
 * format builds the display string from the config's rules, and cursorPositionForDigitIndex maps a
 * digit count back to a cursor index in that string.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

/**
 * 在用户输入过程中对卡号做分段展示（数字位参与规则，分隔符不计入位数）。
 */
object CardNumberFormatter {

    fun stripSeparator(text: String, separator: String): String {
        // Spaces are always removed, even when the configured separator is something else.
        val withoutSpaces = text.replace(" ", "")
        if (separator.isEmpty()) {
            return withoutSpaces
        }
        return withoutSpaces.replace(separator, "")
    }

    /**
     * 根据顺序数字（已去掉分隔符）分段生成展示串。
     */
    fun format(digits: String, config: CardNumberFormatConfig): String {
        if (digits.isEmpty()) {
            return ""
        }
        val n = digits.length
        // The rules are scanned in list order, and the first with length at least n wins. For
        // example, with lengths 4 then 8, a 6-digit input uses the second rule.
        for (rule in config.rules) {
            if (n <= rule.length) {
                return digits.replace(Regex(rule.regex), rule.replacement)
            }
        }
        // If no rule is long enough, or the list is empty, the digits are returned unformatted.
        return digits
    }

    /**
     * 在已格式化字符串中，找到第 [digitIndex] 个数字之后的字符位置（供 EditText 选择）。
     * [digitIndex] 为 0 表示光标在开头；为 n 表示已输入完 n 个数字后的位置。
     */
    fun cursorPositionForDigitIndex(formatted: String, digitIndex: Int, separator: String): Int {
        if (digitIndex <= 0) {
            return 0
        }
        var seenDigits = 0
        var i = 0
        while (i < formatted.length) {
            val c = formatted[i]
            if (c.isDigit()) {
                seenDigits++
                if (seenDigits >= digitIndex) {
                    // The result is the index just after that digit, placing the cursor before any
                    // following separator. With "4111 22" and digitIndex 4, it returns 4.
                    return i + 1
                }
            }
            i++
        }
        // Fewer digits than digitIndex puts the cursor at the end.
        return formatted.length
    }
}
