/*
 * Keeps customer flags and strings in one preference store named by CACHE_FILE_NAME, fetched
 * through the cache library's proxy on each call, and forwards login, user id and country lookups
 * to UserInfoHolder. Reads supply their own defaults: true for first login, false for the other
 * flags, null for unset strings and 0 for the push tip close time. clear wipes the stored phone
 * and remarks together with the user and VIP caches. clearAppLifeCache resets only the shipping
 * address state held in the application config.
 */
package com.ca.jalvabex.customer.manager;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.datastore.user.UserAccountVipCacheUtil;

@Deprecated
public class CacheManager {
    private static final String CACHE_FILE_NAME = "CUSTOMER_CACHE";
    /**
     * The stored key keeps its lowercase l. Changing the string would leave existing saved values
     * under the old key and make isFirstLogin report true again.
     */
    private static final String CACHE_FIRST_lOGIN = "CACHE_FIRST_lOGIN";

    private final static String CACHE_FIRST_CHOICE_ADDRESS = "CACHE_FIRST_CHOICE_ADDRESS";
    private final static String CACHE_TIME_DIFFERENCE = "CACHE_TIME_DIFFERENCE";
    private final static String CACHE_ONESELF_CONFIRM_ORDER_PHONE = "CACHE_ONESELF_CONFIRM_ORDER_PHONE";
    private final static String CACHE_COUNTRY_CODE = "CACHE_COUNTRY_CODE";
    private final static String CACHE_ADDRESS_HISTORY_REMARKS = "CACHE_ADDRESS_HISTORY_REMARKS";

    private static final String CACHE_IS_HAS_LANGUAGE = "CACHE_IS_HAS_LANGUAGE";
    private static final String CACHE_IS_SUPPORT_GOOGLE_PAY = "CACHE_IS_SUPPORT_GOOGLE_PAY";
    private static final String CACHE_PRIVACY_POLICY = "CACHE_PRIVACY_POLICY";
    private static final String CACHE_PUSH_TIP_VIEW_CLOSE_TIME = "CACHE_PUSH_TIP_VIEW_CLOSE_TIME";
    private static final String CACHE_IS_GET_CLIP_CONTENT = "CACHE_IS_GET_CLIP_CONTENT";


    public static void setFirstLogin(Context context, boolean isFirst) {
        ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).putBoolean(CACHE_FIRST_lOGIN, isFirst);
    }

    public static void setFirstChoiceAddress(Context context, boolean isFirst) {
        ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).putBoolean(CACHE_FIRST_CHOICE_ADDRESS, isFirst);
    }


    public static boolean isFirstLogin(Context context) {
        // Defaults to true, so a store without this key counts as a first login.
        return ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).getBoolean(CACHE_FIRST_lOGIN, true);
    }

    public static boolean isFirstChoiceAddress(Context context) {
        return ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).getBoolean(CACHE_FIRST_CHOICE_ADDRESS, false);
    }

    @Deprecated
    public static boolean isLogin(Context context) {
        return UserInfoHolder.getmInstance().isLogin();
    }

    public static void setHistoryRemarks(Context context, String historyRemarks) {
        ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).putString(CACHE_ADDRESS_HISTORY_REMARKS, historyRemarks);
    }

    public static String getHistoryRemarks(Context context) {
        // Returns null until set, but an empty string after clear has run, so callers should test
        // for both.
        return ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).getString(CACHE_ADDRESS_HISTORY_REMARKS, null);
    }

    public static void clear(Context context) {
        // Overwrites with empty strings rather than removing the keys, which is why the getters
        // return "" afterwards instead of null.
        setOneselfOrderPhone(context, "");
        setHistoryRemarks(context, "");
        UserInfoHolder.getmInstance().clear();
        UserAccountVipCacheUtil.Companion.getInstance().clearCache();
    }

    public static void clearAppLifeCache() {
        // Touches the application config only; nothing in the preference store changes here.
        FTApplication.getConfig().setOrderShippingAddressIdCache(null);
        FTApplication.getConfig().clearShippingAddress();
    }

    public static void setOneselfOrderPhone(Context context, String phone) {
        ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).putString(CACHE_ONESELF_CONFIRM_ORDER_PHONE, phone);
    }

    public static void cacheOneselfOrderCountryCode(Context context, String countryCode) {
        ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).putString(CACHE_COUNTRY_CODE, countryCode);
    }

    public static String getOneselfOrderPhone(Context context) {
        return ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).getString(CACHE_ONESELF_CONFIRM_ORDER_PHONE, null);
    }

    public static String getUserId(Context context) {
        String userId = UserInfoHolder.getmInstance().getUserId();
        // Never returns null: an empty or missing user id becomes "".
        return !TextUtils.isEmpty(userId) ? userId : "";
    }

    public static String getCachedCountryCode(Context context) {
        // Comes from the user info holder, not from the key written by
        // cacheOneselfOrderCountryCode.
        return UserInfoHolder.getmInstance().getUserInfoContactMobileCountryName();
    }

    public static long getPushTipViewCloseTime() {
        // Returns 0 when no close time has been stored.
        return ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).getLong(CACHE_PUSH_TIP_VIEW_CLOSE_TIME, 0);
    }

    public static void setGetClipContent(Context context, boolean isGetClipContent) {
        ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).putBoolean(CACHE_IS_GET_CLIP_CONTENT, isGetClipContent);
    }

    public static boolean isGetClipContent(Context context) {
        return ca.jalvabex.android.cache.CacheManager.INSTANCE.getPreferenceCacheProxy(CACHE_FILE_NAME).getBoolean(CACHE_IS_GET_CLIP_CONTENT, false);
    }
}
