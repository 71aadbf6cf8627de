/*
 * Forwards both session taps, with their entrance unchanged, to the matching UDeskGioEvent report,
 * one call per tap.
 */
package com.ca.jalvabex.customer.app.udesk.listener

import ca.jalvabex.android.udesk.listener.GioCallBack
import com.ca.jalvabex.customer.app.udesk.UDeskGioEvent

/**
 * Reports the udesk session dropdown taps.
 */
class UDeskGioCallBack : GioCallBack {
    override fun keepSessionIconClick(entrance: String?) {
        UDeskGioEvent.keepSessionIconClick(entrance)
    }

    override fun endSessionIconClick(entrance: String?) {
        UDeskGioEvent.endSessionIconClick(entrance)
    }
}
