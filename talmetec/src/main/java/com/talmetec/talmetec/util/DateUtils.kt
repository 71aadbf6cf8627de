package com.talmetec.talmetec.util

import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import java.util.Date
import java.util.concurrent.TimeUnit

/** The delivery bundle's time checks (BundleRestaurantFragment). */
object DateUtils {
    /** True when [date] is later than [other]. */
    @JvmStatic
    fun isAfter(date: Date, other: Date): Boolean = date.after(other)

    /**
     * True when [date] is within final_check_diff_minutes from now, or has passed: an order's ASAP rule
     * (RestaurantAssignment.isAsap) for a time. No time is never ASAP.
     */
    @JvmStatic
    fun isAsap(date: Date?): Boolean {
        if (date == null) return false
        val minutes = TalmetecApplication.getInstance().resources.getInteger(R.integer.final_check_diff_minutes)
        return Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes.toLong())).after(date)
    }
}
