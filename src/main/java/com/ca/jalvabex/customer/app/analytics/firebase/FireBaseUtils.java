/*
 * Forwards a FireBaseTrackerBean to the Firebase server under its event mark, after copying its
 * parameters into a map of strings; a null bean sends nothing.
 */
package com.ca.jalvabex.customer.app.analytics.firebase;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.firebase.FireBaseTrackerBean;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class FireBaseUtils {

    public static void initGrowingIo(FireBaseTrackerBean bean) {
        if (bean != null) {
            Map<String, Object> params = bean.getParamsMap();
            Map<String, String> paramsTemp = new HashMap<>();
            // A null or empty parameter map still sends the event, with an empty map.
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    // String.valueOf keeps every key: 2 becomes "2", and a null value becomes the
                    // text "null".
                    paramsTemp.put(key, String.valueOf(params.get(key)));
                }
            }
            AnalyticsManager.Companion.getFirebaseServer().event(
                    AnalyticsEvent.Companion.create(bean.getEventMark(), paramsTemp)
            );
        }
    }
}
