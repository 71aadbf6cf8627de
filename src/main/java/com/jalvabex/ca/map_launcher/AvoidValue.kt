/*
 * Maps bit flags 1, 2 and 4 to AvoidEnum letters.
 */
package com.jalvabex.ca.map_launcher

object AvoidValue {
    const val AVOID_T = 1
    const val AVOID_H = 2
    const val AVOID_F = 4

    /**
     * Appends t, h, f in that order for each set bit, so 5 gives "tf" and 0 gives an empty string.
     */
    fun convert(value: Int): String {
        val sbf = StringBuilder()
        if (value and AVOID_T == AVOID_T) {
            sbf.append(AvoidEnum.AVOID_T.value)
        }
        if (value and AVOID_H == AVOID_H) {
            sbf.append(AvoidEnum.AVOID_H.value)
        }
        if (value and AVOID_F == AVOID_F) {
            sbf.append(AvoidEnum.AVOID_F.value)
        }
        return sbf.toString()
    }
}
