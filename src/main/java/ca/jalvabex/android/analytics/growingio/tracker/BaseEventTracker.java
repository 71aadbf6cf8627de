package ca.jalvabex.android.analytics.growingio.tracker;

import org.json.JSONObject;

import java.util.Map;

/**
 * Base of the GrowingIO event trackers: builds the attribute object of an event.
 */
public class BaseEventTracker {

    /**
     * One JSON attribute per map entry; null for a null map.
     */
    protected static JSONObject getJSONObject(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        return new JSONObject(params);
    }
}
