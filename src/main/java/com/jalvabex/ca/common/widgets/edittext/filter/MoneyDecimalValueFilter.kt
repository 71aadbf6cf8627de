/*
 * Checks each edit against the text it would produce: the base DigitsKeyListener strips disallowed
 * characters first, and the edit is then rejected whole or prefixed with "0" by inspecting the
 * combined result.
 */
package com.jalvabex.ca.common.widgets.edittext.filter

import android.text.InputType
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * Digits and one decimal point, with at most `digits` places after the point; a leading point
 * becomes "0.".
 */
class MoneyDecimalValueFilter : DigitsKeyListener(false, true) {

    private var digits = 2

    fun setDigits(digits: Int) {
        this.digits = digits
    }

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val filtered = super.filter(source, start, end, dest, dstart, dend)
        // A null from super means the slice was accepted unchanged, so the raw slice stands in for
        // the input.
        val input = filtered ?: source.subSequence(start, end)
        if (input.isEmpty()) return filtered
        val result = StringBuilder(dest).replace(dstart, dend, input.toString()).toString()
        val point = result.indexOf('.')
        // With digits = 2, typing "5" into "12.34" gives "12.345": 6 - 2 - 1 = 3 places, so
        // returning "" drops the edit.
        if (point >= 0 && result.length - point - 1 > digits) {
            return ""
        }
        if (result.startsWith(".") && dstart == 0 && input.startsWith(".")) {
            return "0$input"
        }
        return filtered
    }
}
