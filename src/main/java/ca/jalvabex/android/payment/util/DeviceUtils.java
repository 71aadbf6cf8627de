/*
 * Reads ANDROID_ID through the context's content resolver and returns fallback when the ID is null
 * or empty. Callers get null only if fallback is null.
 */
package ca.jalvabex.android.payment.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 设备唯一标识：ANDROID_ID，取不到时用传入的备用值
 */
public class DeviceUtils {
    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId(Context context, String fallback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? fallback : androidId;
    }
}
