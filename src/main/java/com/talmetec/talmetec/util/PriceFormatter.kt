package com.talmetec.talmetec.util

import java.util.Locale

/**
 * Money as the screens show it: Locale.US, so the decimal separator is always a dot.
 */
object PriceFormatter {

    /** The number alone, e.g. format(9.99f, 2) gives "9.99"; the string resources add the "$". */
    @JvmStatic
    @JvmOverloads
    fun format(value: Float, decimals: Int = 2): String = String.format(Locale.US, "%.${decimals}f", value)

    /** An amount with its cents, e.g. 7.5f gives "$7.50". */
    @JvmStatic
    fun formatAmount(amount: Float): String = "$" + format(amount, 2)

    /** An amount with no fraction, e.g. 10 gives "$10". */
    @JvmStatic
    fun formatWholeAmount(amount: Int): String = "$$amount"
}
