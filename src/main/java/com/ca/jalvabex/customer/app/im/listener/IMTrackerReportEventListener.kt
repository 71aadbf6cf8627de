/*
 * Forwards IM tracking events to FTTracker, and drops any event whose id or parameter map is
 * empty.
 */
package com.ca.jalvabex.customer.app.im.listener

import ca.jalvabex.android.im.api.TrackerReportEventListener
import ca.jalvabex.android.tracker.FTTracker

class IMTrackerReportEventListener : TrackerReportEventListener {
    override fun trackReportEvent(eventId: String, eventParams: Map<String, String>) {
        if (!eventId.isNullOrEmpty() && !eventParams.isNullOrEmpty()) {
            FTTracker.instance.trackEvent(eventId, eventParams)
        }
    }
}
