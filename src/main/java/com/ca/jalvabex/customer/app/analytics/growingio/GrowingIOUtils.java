/*
 * Sends a GrowingIOTrackerBean's event mark and JSON object to the GrowingIO server from
 * AnalyticsManager; a null bean sends nothing.
 */
package com.ca.jalvabex.customer.app.analytics.growingio;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;

@Deprecated
public class GrowingIOUtils {

    public static void initGrowingIo(GrowingIOTrackerBean bean){
        if(bean != null){
            AnalyticsManager.Companion.getGrowingIOServer().event(
                    bean.getEventMark(), bean.getJsonObject()
            );
        }
    }

}
