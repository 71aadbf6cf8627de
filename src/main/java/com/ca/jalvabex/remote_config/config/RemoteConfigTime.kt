package com.ca.jalvabex.remote_config.config

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time of a sync event in the debug log, e.g. "2024-05-01 12:00:00.000".
 */
internal fun formatTime(time: Long): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))
}
