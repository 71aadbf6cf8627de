package com.talmetec.talmetec.util.ktExt

import com.talmetec.talmetec.util.DateUtils2
import java.util.concurrent.TimeUnit

/** Whole days from now until the API date this string holds: 0 within a day either side, negative once past (0 when it holds no date). */
fun String.daysUntil(): Long {
    val date = DateUtils2.parseDate(this) ?: return 0
    return TimeUnit.MILLISECONDS.toDays(date.time - System.currentTimeMillis())
}

/** [daysUntil] under the coupon list's name. */
object DateHelper {
    fun getDaysUntil(date: String): Long = date.daysUntil()
}
