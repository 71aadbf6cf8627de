/*
 * Pins how NumberUtil turns numbers into text. Rounding to one decimal goes half up and never
 * below one. Two-decimal formatting keeps the leading zero and turns unparsable or null input into
 * 0.00. Zeros are trimmed only after the point, and subtraction has no floating-point error.
 */
package ca.jalvabex.android.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberUtilTest {

    @Test
    fun roundKeepsOneDecimalHalfUpAndNeverGoesBelowOne() {
        // 2.35 rounds half up to 2.4, 3.04 rounds to 3.0 and is shown as "3", and 0.4 is raised to
        // the floor of "1".
        assertEquals("2.4", NumberUtil.round(2.35))
        assertEquals("3", NumberUtil.round(3.04))
        assertEquals("1", NumberUtil.round(0.4))
    }

    @Test
    fun scaleTwoFormattingRestoresLeadingZeroAndFallsBackOnBadInput() {
        assertEquals("0.50", NumberUtil.roundScale2ToString("0.5"))
        assertEquals("-0.50", NumberUtil.roundScale2ToString("-0.5"))
        assertEquals("12.35", NumberUtil.roundScale2ToString("12.346"))
        assertEquals("0.00", NumberUtil.roundScale2ToString("abc"))
        assertEquals("0.00", NumberUtil.roundScale2ToString(null as String?))
    }

    @Test
    fun removeZerosTrimsOnlyTheFraction() {
        assertEquals("1.5", NumberUtil.removeZeros("1.500"))
        assertEquals("1", NumberUtil.removeZeros("1.000"))
        assertEquals("100", NumberUtil.removeZeros("100"))
    }

    @Test
    fun subtractionHasNoBinaryNoise() {
        // A delta of 0.0 demands exactly 0.2, which plain 0.3 - 0.1 (0.19999999999999998) would
        // fail.
        assertEquals(0.2, NumberUtil.doubleSub(0.3, 0.1), 0.0)
    }
}
