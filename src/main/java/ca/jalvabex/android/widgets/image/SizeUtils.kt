/*
 * Rounds a size to the nearest multiple of round, ten by default, and returns 10 for any size up
 * to 10.
 */
package ca.jalvabex.android.widgets.image

import kotlin.math.roundToInt

object SizeUtils {

    private const val ROUND = 10.0    //四舍五入：保留十位
    private const val MIN_SIZE = 10   //最小的size

    /**
     * 对size进行四舍五入
     */
    fun roundSize(size: Int, round: Double = ROUND): Int {
        if (size <= MIN_SIZE) return MIN_SIZE
        val newSize = size / round
        // 144 gives 14.4 and then 140, while 145 gives 150.
        return newSize.roundToInt() * round.toInt()
    }

    fun roundSize(size: Int): Int {
        return roundSize(size, ROUND)
    }
}
