/*
 * Returns the milliseconds left until an end time, measured against the cached server timestamp,
 * accepting end times in seconds or milliseconds.
 */
package com.ca.jalvabex.other.bottomview.utils

import ca.jalvabex.common.cache.ApplicationMemory

object DateUtils {

    fun getCountDownTime(endTime: Long): Long {
        val currentTime = ApplicationMemory.getInstance().serverTimeStamp
        val endTimeAdd = getThirteenTimeStamp(endTime)
        // The !! throws if the server timestamp was never cached.
        return endTimeAdd - currentTime!!
    }

    /**
     * 判断是否是13位时间戳
     * 如果非13位，则默认为10位，乘以1000返回
     */
    private fun getThirteenTimeStamp(ts: Long): Long {
        // More than ten digits counts as milliseconds, so 1234567890 (ten digits) becomes
        // 1234567890000.
        if (ts.toString().length > 10) {
            return ts
        }
        return ts * 1000
    }
}
