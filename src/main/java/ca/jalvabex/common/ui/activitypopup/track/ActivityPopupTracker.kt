/*
 * Forwards activity popup loading, show and click events to
 * MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent, tagging each with the matching
 * PopularizeEventType. The three methods differ only in that event type.
 */
package ca.jalvabex.common.ui.activitypopup.track

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker

object ActivityPopupTracker {

    fun reportTrackerLoadingEvent(popularizeId: String?, popularizeType: String?,materialId: String?,bannerType: String?) {
        // Shared guard: nothing is reported when isNullOrEmptyOrBlank holds for the id. The type,
        // material and banner arguments are passed through unchecked, so they may be null.
        if (popularizeId.isNullOrEmptyOrBlank()) {
            return
        }
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(popularizeId, popularizeType,materialId,bannerType,PopularizeEventType.POPULARIZE_PLAN_LOADING)
    }

    fun reportTrackerShowEvent(popularizeId: String?, popularizeType: String?,materialId: String?,bannerType: String?) {
        if (popularizeId.isNullOrEmptyOrBlank()) {
            return
        }
        // The show event is sent separately from loading, so loads and actual displays can be
        // counted apart.
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(popularizeId, popularizeType,materialId,bannerType,PopularizeEventType.POPULARIZE_PLAN_SHOW)
    }

    fun reportTrackerClickEvent(popularizeId: String?, popularizeType: String?,materialId: String?,bannerType: String?) {
        if (popularizeId.isNullOrEmptyOrBlank()) {
            return
        }
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(popularizeId, popularizeType,materialId,bannerType, PopularizeEventType.POPULARIZE_PLAN_CLICK)
    }
}
