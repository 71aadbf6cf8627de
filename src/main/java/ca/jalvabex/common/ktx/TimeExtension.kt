/*
 * Time constants in milliseconds, current-time helpers built on Calendar, and parsing and
 * formatting with a new SimpleDateFormat built on every call. It also has a tolerance check
 * between two timestamps and a formatter that turns a duration into hours:minutes:seconds.
 */
package ca.jalvabex.common.ktx

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.abs

const val SECOND: Long = 1000L
const val MINUTE: Long = SECOND * 60L
const val HOUR: Long = MINUTE * 60L
/*
* 获取时间日期
* */
fun String?.parseDate(pattern: String): Date? {
    return this?.run {
        try {
        // A bad pattern or text that does not match the pattern both end in the catch, so the
        // function returns null instead of throwing.
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(pattern)
        dateFormat.parse(this)
        } catch (e: Exception) {
            null
        }
    }
}

fun timeNow(): Calendar {
   return  Calendar.getInstance()
}

fun timeNowDate(): Date {
    return  timeNow().time
}

fun timeNow(pattern: String): String {
    @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(pattern)
    return dateFormat.format(timeNowDate())
}

fun isWithin(currentTimeStamp: Long, cacheTimeStamp: Long, inTimeStamp: Long): Boolean {
    // Uses the absolute difference, so the order of the timestamps does not matter. For example,
    // 5000 against 2000 with a window of 3000 returns true.
    return abs(currentTimeStamp - cacheTimeStamp) <= inTimeStamp
}



/**
 *处理时间
 */
fun formatTime(time: Long): String {
    var time = time
    if (time <= 0) {
        return "00:00:00"
    }
    // Example: 3,725,000 ms gives h=1 with 125,000 left over, then m=2 with 5,000 left, then s=5,
    // so the result is "01:02:05". Leftover milliseconds are dropped, and hours past 99 print with
    // more digits.
    val h = (time / HOUR).toInt()
    time -= h.toLong() * HOUR
    val m = (time / MINUTE).toInt()
    time -= m.toLong() * MINUTE
    val s = ((time) / 1000).toInt()
    val h_str = if (h < 10) "0$h" else "$h"
    val m_str = if (m < 10) "0$m" else "$m"
    val s_str = if (s < 10) "0$s" else "$s"
    return "$h_str:$m_str:$s_str"
}
