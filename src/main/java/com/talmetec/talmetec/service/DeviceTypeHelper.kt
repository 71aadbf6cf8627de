package com.talmetec.talmetec.service

import android.content.res.Resources

/** What kind of device the app runs on. */
object DeviceTypeHelper {
    /** A tablet: the screen's smallest width is at least 600dp. */
    @JvmStatic
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
