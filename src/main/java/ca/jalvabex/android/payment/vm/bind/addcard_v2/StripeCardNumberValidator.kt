/*
 * Validates card numbers with the Luhn checksum, using only their digit characters.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

/**
 * 银行卡校验器。
 */
internal object StripeCardNumberValidator {

    /**
     * 使用 Luhn 算法验证银行卡号。
     *
     * @param cardNumber 银行卡号，非数字字符会被忽略。
     * @return 银行卡号是否有效。
     */
    fun isLuhnValid(cardNumber: String): Boolean {
        val sanitized = cardNumber.filter(Char::isDigit)
        if (sanitized.isEmpty()) {
            return false
        }

        var sum = 0
        // Starts false, so the rightmost digit is kept as is and every second digit to its left is
        // doubled.
        var doubleDigit = false

        for (index in sanitized.lastIndex downTo 0) {
            var digit = sanitized[index].digitToInt()
            if (doubleDigit) {
                digit *= 2
                if (digit > 9) {
                    // Same as adding the two digits of the product: 8 doubled is 16, and 1+6 =
                    // 16-9 = 7.
                    digit -= 9
                }
            }

            sum += digit
            doubleDigit = !doubleDigit
        }

        return sum % 10 == 0
    }
}
