/*
 * Helpers for the main module tabs: mapping an app module to its default selected tab color, and
 * sending a top tab bar browse event to the tracker.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import ca.jalvabex.android.tracker.FTTracker
import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.MainModuleTabDefaultSelectedColor

/**
 * The receiver is nullable. Null, and any module not listed, get the WM color.
 */
fun AppModuleEnums?.getDefaultSelectedColor(): MainModuleTabDefaultSelectedColor =
    when (this) {
        AppModuleEnums.DIAN_PING -> MainModuleTabDefaultSelectedColor.DIAN_PING
        AppModuleEnums.LOCAL_LIFE -> MainModuleTabDefaultSelectedColor.LOCAL_LIFE
        AppModuleEnums.FLASH_SALE -> MainModuleTabDefaultSelectedColor.FLASH_SALE
        else -> MainModuleTabDefaultSelectedColor.WM
    }

const val HOME_TOP_TAB_BAR_BROWSE_EVENT = "HOME_TOP_TAB_BAR_BROWSE_EVENT"

fun reportHomeTopTabBarBrowseTrackerEvent(source: String?) {
    // A null source is sent as an empty string.
    FTTracker.instance.trackEvent(
        HOME_TOP_TAB_BAR_BROWSE_EVENT,
        mutableMapOf(
            "source" to source.orEmpty()
        )
    )
}
