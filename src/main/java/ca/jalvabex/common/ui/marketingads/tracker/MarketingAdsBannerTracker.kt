/*
 * Sends promotion billing events through FTTracker under the single event key POPULARIZE_PLAN.
 * Each event carries the promotion id, promotion type, material id, banner type and event type as
 * properties.
 */
package ca.jalvabex.common.ui.marketingads.tracker

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType

/**
 *@Description:推广计费埋点
 *
 */
object MarketingAdsBannerTracker {

    private const val TRACKER_EVENT_KEY = "POPULARIZE_PLAN"

    private const val TRACKER_POPULARIZE_ID = "popularizeId"

    private const val TRACKER_POPULARIZE_TYPE = "popularizeType"

    private const val TRACKER_MATERIAL_ID = "materialId"

    private const val TRACKER_BANNER_TYPE = "bannerType"

    private const val TRACKER_EVENT_TYPE = "eventType"

    fun reportMartingAdsBannerTrackerEvent(
        popularizeId: String?,
        popularizeType: String?,
        materialId: String?,
        bannerType: String?,
        eventType: PopularizeEventType
    ) {
        // The cast to Map<String, String> is not checked at runtime, so null arguments stay null
        // inside the map handed to trackEvent. eventType is sent as the enum name, such as
        // POPULARIZE_PLAN_CLICK.
        FTTracker.instance.trackEvent(TRACKER_EVENT_KEY, mapOf<String, String?>(
            TRACKER_POPULARIZE_ID to popularizeId,
            TRACKER_POPULARIZE_TYPE to popularizeType,
            TRACKER_MATERIAL_ID to materialId,
            TRACKER_BANNER_TYPE to bannerType,
            TRACKER_EVENT_TYPE to eventType.name,
        ) as Map<String, String>)
    }
}
