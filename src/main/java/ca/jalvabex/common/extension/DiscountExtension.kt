package ca.jalvabex.common.extension

import java.math.BigDecimal

/**
 * A percent coupon's value is the share taken off, in percent: 20 is "20% off".
 * In English that number is shown as it is.
 */
fun Double.convertToEnglishDiscount(): String = BigDecimal.valueOf(this).toPlainString()

/**
 * In Chinese the same coupon is shown as the share paid, in tenths: 20% off is "8" (8折).
 */
fun Double.convertToChineseDiscount(): String =
    BigDecimal(100).subtract(BigDecimal.valueOf(this)).divide(BigDecimal.TEN).stripTrailingZeros().toPlainString()
