/*
 * Byte multipliers with display labels: KB is 1024, MB is 1048576 and GB is 1073741824, all of
 * which fit in an Int.
 */
package ca.jalvabex.android.common

import kotlin.math.pow

enum class SizeUnit(val size: Int, val unit: String) {
    KB(1024, "KB"),
    MB(1024.0.pow(2).toInt(), "MB"),
    GB(1024.0.pow(3).toInt(), "GB")
}
