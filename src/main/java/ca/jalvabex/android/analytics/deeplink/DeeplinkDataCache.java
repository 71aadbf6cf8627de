/*
 * Persists one deep-link wake-up record, a channel code plus custom data, as a JSON string in a
 * private SharedPreferences file and reads it back. init must run before the other methods: until
 * then preferences is null, so loads return null and saves and clears do nothing. setWakeUpAppData
 * writes JSON with the keys "channel" and "data", and OSAppData.create(String) parses those same
 * keys back.
 */
package ca.jalvabex.android.analytics.deeplink;

import android.content.Context;
import android.content.SharedPreferences;

import ca.jalvabex.android.analytics.AnalyticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Note: 深度链接数据缓存类
 */
class DeeplinkDataCache {

    // 保存在本地的文件名
    private static final String SP_FILE = "openInstall_cache.xml";
    // 唤醒数据的键
    private static final String KEY_WAKEUP = "wakeup";

    private SharedPreferences preferences;

    public DeeplinkDataCache(){ }

    public void init(Context context){
        preferences = create(context,SP_FILE);
    }

    /**
     * Returns null when nothing is stored, because the empty-string default makes OSAppData.create
     * return null.
     */
    public OSAppData loadWakeUpdate(){
        if (preferences!=null){
            return OSAppData.create(preferences.getString(KEY_WAKEUP, ""));
        }
        return null;
    }

    /**
     * wakeUpAppData must be non-null, since convertJson reads its fields directly.
     */
    public void setWakeUpAppData(OSAppData wakeUpAppData) {
        if (preferences!=null) {
            try {
                preferences.edit().putString(KEY_WAKEUP, convertJson(wakeUpAppData)).apply();
            } catch (JSONException e) {
                AnalyticsManager.Companion.getInstance().printLog("deeplink", " setWakeUpAppData" + e.getMessage());
            }
        }
    }

    public void clearCache() {
        if (preferences !=null){
            // Clears every key in the file, not only the wake-up entry.
            preferences.edit().clear().apply();
        }
    }

    /**
     * Goes through the application context; protected, so a subclass can supply a different store.
     */
    protected SharedPreferences create(Context context, String spFileName) {
        return context.getApplicationContext().getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }

    private String convertJson(OSAppData obj) throws JSONException {
        JSONObject jobj = new JSONObject();
        jobj.put("channel", obj.channelCode);
        jobj.put("data", obj.data);
        return jobj.toString();
    }
}
