/*
 * Holds a channel code and free-form data string, built either from the two values or by parsing
 * the JSON written by DeeplinkDataCache; both factories return null instead of an object when
 * their input is unusable.
 */
package ca.jalvabex.android.analytics.deeplink;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class OSAppData implements Serializable {

    public String channelCode; //渠道号
    public String data; //自定义数据

    @Override
    public String toString() {
        return "OSAppData{" +
                "channelCode='" + channelCode + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public static OSAppData create(String channelCode, String data) {
        // A null or empty channel yields null; data may still be null.
        if (TextUtils.isEmpty(channelCode)) return null;
        OSAppData ai = new OSAppData();
        ai.channelCode = channelCode;
        ai.data = data;
        return ai;
    }

    public static OSAppData create(String json) {
        try {
            if (TextUtils.isEmpty(json)) return null;
            OSAppData ai = new OSAppData();
            JSONObject jobj = new JSONObject(json);
            // optString gives "" for a missing key, so JSON without "channel" still yields an
            // object with an empty channelCode, unlike the two-argument factory.
            ai.channelCode = jobj.optString("channel");
            ai.data = jobj.optString("data");
            return ai;
        } catch (Exception e) {
            // Malformed JSON is printed and mapped to null.
            e.printStackTrace();
            return null;
        }
    }
}
