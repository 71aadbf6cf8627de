/*
 * Reports two click events, reselect and not reselect, each as one named event with no attributes,
 * to the analytics server that AnalyticsManager returns.
 */
package com.ca.jalvabex.address.change.tracker

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

internal object AddressTracker {

    /**
     * These names are sent as they stand, so renaming a constant changes the key the event is
     * recorded under.
     */
    private const val SELECT_ROUTE_ADDRESS_RESELECT_CLICK = "SelectRouteAddressReselectClick"
    private const val SELECT_ROUTE_ADDRESS_NOT_RESELECT_CLICK = "SelectRouteAddressNotReselectClick"

    /**
     * 点击重选配送点
     */
    fun reportSelectRouteAddressReselectClick() {
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(SELECT_ROUTE_ADDRESS_RESELECT_CLICK, null))
    }

    /**
     * 点击不用重新选择
     */
    fun reportSelectRouteAddressNotReselectClick() {
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create(SELECT_ROUTE_ADDRESS_NOT_RESELECT_CLICK, null))
    }
}
