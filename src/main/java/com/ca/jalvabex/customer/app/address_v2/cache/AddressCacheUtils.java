/*
 * Keeps the last location state and coordinates for the whole process, both in memory and in a
 * private SharedPreferences file. putAddress first passes the values to SearchConfigLatLngMonitor.
 * It then updates the memory fields and queues a write to the file. The getters return the memory
 * value when it is set, otherwise the stored one, otherwise the caller's default. getParams turns
 * the cached coordinates into request parameters with a fixed location state.
 */
package com.ca.jalvabex.customer.app.address_v2.cache;

import android.content.Context;
import android.content.SharedPreferences;

import ca.jalvabex.android.utils.NumberUtil;

import com.ca.jalvabex.customer.app.mainv2.utils.SearchConfigLatLngMonitor;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.model.common.LocationStateEnum;

import java.util.HashMap;
import java.util.Map;

public class AddressCacheUtils {
    //cache file
    public static String KEY_LOCATION_FILE = "address_cache";

    //state\lat\lng
    public static String KEY_LOCATION_STATE = "KEY_LOCATION_STATE";
    public static String KEY_LOCATION_LAT = "KEY_LOCATION_LAT";
    public static String KEY_LOCATION_LNG = "KEY_LOCATION_LNG";
    /**
     * Map keys used by getParams, separate from the KEY_ preference keys.
     */
    public static String PARAM_KEY_LOCATION_STATE = "locationState";
    public static String PARAM_KEY_LOCATION_LAST_LAT = "lat";
    public static String PARAM_KEY_LOCATION_LAST_LNG = "lng";


    private SharedPreferences preferences;

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AddressCacheUtils mInstance;

    public static AddressCacheUtils getInstance() {
        if (mInstance == null) {
            synchronized (AddressCacheUtils.class) {
                if (mInstance == null) {
                    mInstance = new AddressCacheUtils();
                }
            }
        }
        return mInstance;
    }

    private AddressCacheUtils() {
        preferences = getSp();
    }

    /**
     * Opens the file through the application context. Because the constructor calls this,
     * preferences is non-null before any getter runs.
     */
    private SharedPreferences getSp() {
        if (preferences == null) {
            preferences = FTApplication.getApp().getSharedPreferences(KEY_LOCATION_FILE,
                    Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * -1 means putAddress has not run in this process, so getState falls back to the stored value.
     */
    private int locationState = -1;
    /**
     * A value of exactly 0 counts as unset, so a real 0.0 latitude or longitude is re-read from
     * the file.
     */
    private double locationLat;
    private double locationLng;

    public void putAddress(int state, double lat, double lng) {
        //埋点上报
        SearchConfigLatLngMonitor.INSTANCE.reportCacheIfInvalid(state, lat, lng);
        // Memory fields are set before the apply() write finishes, so getters see the new values
        // at once.
        this.locationState = state;
        this.locationLat = lat;
        this.locationLng = lng;
        // 保存到SharedPreferences
        preferences.edit()
                .putInt(KEY_LOCATION_STATE, state)
                .putString(KEY_LOCATION_LAT, String.valueOf(lat))
                .putString(KEY_LOCATION_LNG, String.valueOf(lng))
                .apply();
    }

    public int getState(int def) {
        if (this.locationState != -1) {
            return locationState;
        }
        // Example: with nothing put this run and nothing stored, getState(5) returns 5.
        return getSp().getInt(KEY_LOCATION_STATE, def);
    }

    public double getLat(double def) {
        if (this.locationLat != 0) {
            return locationLat;
        }
        // A missing key gives the empty string, which is handed to NumberUtil along with def.
        return NumberUtil.convertToDouble(preferences.getString(KEY_LOCATION_LAT, ""), def);
    }

    public double getLng(double def) {
        if (this.locationLng != 0) {
            return locationLng;
        }
        return NumberUtil.convertToDouble(preferences.getString(KEY_LOCATION_LNG, ""), def);
    }

    /**
     * 获取默认的缓存地址参数
     */
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // The state is always LOCATION_STATUS_ENUM_3, whatever state was cached; the coordinates
        // fall back to 0 when nothing is cached.
        map.put(AddressCacheUtils.PARAM_KEY_LOCATION_STATE, LocationStateEnum.LOCATION_STATUS_ENUM_3.getState());
        map.put(AddressCacheUtils.PARAM_KEY_LOCATION_LAST_LNG, AddressCacheUtils.getInstance().getLng(0));
        map.put(AddressCacheUtils.PARAM_KEY_LOCATION_LAST_LAT, AddressCacheUtils.getInstance().getLat(0));
        return map;
    }
}
