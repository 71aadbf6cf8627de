/*
 * Sends popup impression and click events to the GrowingIO server from AnalyticsManager; both
 * functions build the same four-key attribute map and differ only in the event name, PopupView or
 * PopupClick.
 */
package ca.jalvabex.common.ui.activitypopup.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent

object ActivityPopupGioTracker {

    fun reportPopupView(popupId: String?, popupType: String?, popupStyleType: String?, url: String? = null) {
        // Each null argument is replaced by an empty string, so every event carries all four keys;
        // url defaults to null and is therefore sent as empty when omitted.
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "PopupView",
                mutableMapOf(
                    // 唯一identifier
                    "popupID" to (popupId ?: ""),
                    "url" to (url ?: ""),
                    // 弹窗类型
                    "popupType" to (popupType ?: ""),
                    "popupStyleType" to (popupStyleType ?: ""),
                )
            )
        )
    }

    fun reportPopupClick(popupId: String?, popupType: String?, popupStyleType: String?, url: String? = null) {
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "PopupClick",
                mutableMapOf(
                    // 唯一identifier
                    "popupID" to (popupId ?: ""),
                    "url" to (url ?: ""),
                    // 弹窗类型
                    "popupType" to (popupType ?: ""),
                    "popupStyleType" to (popupStyleType ?: ""),
                )
            )
        )
    }
}
