/*
 * Sends share tracking events through BaseEventTracker. Each send merges the caller's variables on
 * top of the tracker's base parameters. One shared instance comes from getInstance.
 */
package com.ca.jalvabex.customer.business.h5;

import android.text.TextUtils;

import ca.jalvabex.android.logger.FtLogger;

import com.ca.jalvabex.customer.business.gioTracker.BaseEventTracker;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareEventTracker extends BaseEventTracker {

    // 分享渠道事件变量
    public static final String VARIABLE_CHANNEL = "sharePath";

    /**
     * The holder class is initialized only on the first getInstance call, which creates INSTANCE
     * once and returns that same object afterwards.
     */
    private static class SingleTon {
        private static final ShareEventTracker INSTANCE = new ShareEventTracker();
    }

    public static ShareEventTracker getInstance() {
        return SingleTon.INSTANCE;
    }

    public void sendShareEvent(String eventName, Map<String, Object> eventVariables) {
        // A null or empty event name drops the event without sending anything.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        sendEvent(eventName, putMapDataToJsonObject(getBaseParams(), eventVariables));
    }

    /**
     * Writes each map entry into the given base-parameter object, so a variable with the same key
     * as a base parameter overwrites it. A null map leaves the object unchanged. An entry that
     * makes put throw is logged and skipped, and the remaining entries are still added.
     */
    private JSONObject putMapDataToJsonObject(JSONObject jsonObject, Map<String, Object> eventVariables) {
        if (null != eventVariables) {
            for (Iterator<Map.Entry<String, Object>> it = eventVariables.entrySet().iterator(); it.hasNext(); ) {
                try {
                    Map.Entry<String, Object> item = it.next();
                    jsonObject.put(item.getKey(), item.getValue());
                } catch (JSONException e) {
                    FtLogger.e("ShareEventTracker", e.getMessage());
                }
            }
        }
        return jsonObject;
    }
}
