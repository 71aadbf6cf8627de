/*
 * Object wrappers so Java callers can reach the String parsing extensions with a radix and a
 * fallback default.
 */
package ca.jalvabex.common.ktx

/**
 * 方便 java 代码调用。
 */
object NumberExtensionForJava {

    fun parseToInt(value: String, radix: Int = 10, defValue: Int = 0): Int {
        return value.parseToInt(radix, defValue)
    }

    fun parseToLong(value: String, radix: Int = 10, defValue: Long = 0L): Long {
        return value.parseToLong(radix, defValue)
    }
}
