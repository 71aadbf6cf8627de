/*
 * Reports DCM ad views and clicks to the GrowingIO server through AnalyticsManager, each as a JSON
 * payload of placement and ad type. The two methods differ only in event name, and a null, empty
 * or blank ad type is sent as an empty string.
 */
package ca.jalvabex.common.ui.marketingads.dcmads

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import org.json.JSONObject

internal object DcmAdsGioTracker {

    //event name
    private const val EVENT_DCM_ADS_VIEW = "DCMViewV2"
    private const val EVENT_DCM_ADS_CLICK = "DCMClickV2"

    //param key
    private const val PARAM_KEY_PLACEMENT = "placement"
    private const val PARAM_KEY_ADS_TYPE = "adsType"


    fun reportDcmAdsViewEvent(placement: String?, adsType: String?) {
        AnalyticsManager.getGrowingIOServer().event(EVENT_DCM_ADS_VIEW, JSONObject().apply {
            // JSONObject.put with a null value removes the key, so a null placement is left out of
            // the payload rather than sent as empty.
            put(PARAM_KEY_PLACEMENT, placement)
            put(PARAM_KEY_ADS_TYPE, if (!adsType.isNotNullOrEmptyOrBlank()) "" else adsType)
        })
    }

    fun reportDcmAdsClickEvent(placement: String?, adsType: String?) {
        AnalyticsManager.getGrowingIOServer().event(EVENT_DCM_ADS_CLICK, JSONObject().apply {
            put(PARAM_KEY_PLACEMENT, placement)
            put(PARAM_KEY_ADS_TYPE, if (!adsType.isNotNullOrEmptyOrBlank()) "" else adsType)
        })
    }
}
