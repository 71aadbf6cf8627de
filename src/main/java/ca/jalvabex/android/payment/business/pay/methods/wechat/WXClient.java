package ca.jalvabex.android.payment.business.pay.methods.wechat;

import android.content.Context;

/**
 * The WeChat app id payments run under: set before each WeChat payment and kept in the app's preferences, so the
 * WeChat API (WXPayApi) and WeChat's answer, which may come back to a new process, find it.
 */
public class WXClient {

    private static final String PREFERENCES = "payment_wechat_client";
    private static final String KEY_APP_ID = "wx_app_id";

    public static void init(String appId, Context context) {
        context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(KEY_APP_ID, appId).apply();
    }

    public static String getWxAppId(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_APP_ID, null);
    }
}
