/*
 * Builds FireBaseTrackerBean objects for sign-up and login clicks. It sends any such bean to the
 * Firebase server through AnalyticsManager, turning its parameter values into strings on the way.
 */
package ca.jalvabex.android.login.track;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.firebase.FireBaseTrackerBean;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public class FTLoginFirebaseUtil {

    public static final String LOGIN_WX = "0";
    public static final String LOGIN_APPLE = "1";
    public static final String LOGIN_PHONE = "2";
    public static final String LOGIN_ALI = "3";

    public static void sendFirebaseEvent(FireBaseTrackerBean tracker) {

        if (null != tracker) {
            Map<String, Object> params = tracker.getParamsMap();
            // Values become strings via String.valueOf, so a null value is sent as the text null.
            // With null or empty params, an empty map is sent rather than null.
            Map<String, String> paramsMap = new HashMap<>();
            if (null != params && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    paramsMap.put(key, String.valueOf(params.get(key)));
                }
            }
            AnalyticsManager.Companion.getFirebaseServer().event(AnalyticsEvent.Companion.create(tracker.getEventMark(), paramsMap));
        }
    }


    public static FireBaseTrackerBean clickSignUp() {
        return new FireBaseTrackerBean("SignUp", null);
    }

    public static FireBaseTrackerBean clickLogin(final String method) {
        // Double-brace initialisation: an anonymous HashMap subclass whose initialiser captures
        // method.
        return new FireBaseTrackerBean("Login", new HashMap<String, Object>() {{
            put("method", method);
        }});
    }
}
