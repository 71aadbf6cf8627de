/*
 * Date helpers built on SimpleDateFormat with the default locale, taking the current time from
 * Calendar.
 */
package ca.jalvabex.android.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun String?.parseDate(pattern: String): Date? {
    this?.let {
        // Any parse failure returns null, including an invalid pattern, which makes the
        // SimpleDateFormat constructor throw; a null receiver also returns null.
        try {
            return SimpleDateFormat(pattern).parse(it)
        } catch (e: Exception) {
            return null
        }
    }
    return null
}


fun timeNow(): Calendar = Calendar.getInstance()


fun timeNowDate(): Date = timeNow().time

fun timeNow(pattern: String) = SimpleDateFormat(pattern).format(timeNowDate())
