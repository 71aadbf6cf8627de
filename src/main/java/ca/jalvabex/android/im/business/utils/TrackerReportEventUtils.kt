package ca.jalvabex.android.im.business.utils

import ca.jalvabex.android.im.api.wrapper.ListenerWrapper

object TrackerReportEventUtils {
    const val TRACKER_REPORT_EVENT_KEY = "LOCAL_LIFE_ADVERTISEMENT_CALL_PHONE" // 发送事件的key

    fun trackReportEvent(eventId: String, eventParams: Map<String, String?>?) {
        ListenerWrapper.trackerReportEventListener.trackReportEvent(eventId, eventParams.orEmpty().mapValues { it.value.orEmpty() })
    }

    /**
     * Null values are kept in the map under their keys (sent as empty strings), so the listener
     * always receives all three keys.
     */
    fun trackerReportCallPhone(advertisementId: String?, scene: String?, rTraceId: String?) {
        val map = mutableMapOf<String, String?>().apply {
            put("advertisementId", advertisementId)
            put("scene", scene)
            put("rTraceId", rTraceId)
        }
        return trackReportEvent(TRACKER_REPORT_EVENT_KEY, map)
    }
}
