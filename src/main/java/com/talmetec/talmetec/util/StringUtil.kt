package com.talmetec.talmetec.util

/** Money as a bare number, without the currency sign (the membership card writes its own). */
object StringUtil {
    fun getUnformattedCurrencyString(amount: Float, decimals: Int): String = PriceFormatter.format(amount, decimals)
}
