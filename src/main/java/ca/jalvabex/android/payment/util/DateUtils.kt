/*
 * Stateless time conversions used by payment screens.
 */
package ca.jalvabex.android.payment.util

import java.util.Calendar
import java.util.Locale

/**
 * 支付页用到的时间换算
 */
object DateUtils {

    /**
     * 倒计时毫秒数 → "mm:ss"
     */
    fun cdLong2Time(millis: Long): String {
        // Integer division drops the milliseconds: 125999 gives "02:05". Minutes are not capped at
        // 59.
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * 卡有效期的两位年份 → 四位年份（当前世纪）
     */
    fun convertTwoDigitYearToFour(year: Int): Int {
        if (year >= 100) return year
        // For example, century 2000 plus 27 gives 2027.
        return Calendar.getInstance().get(Calendar.YEAR) / 100 * 100 + year
    }
}
