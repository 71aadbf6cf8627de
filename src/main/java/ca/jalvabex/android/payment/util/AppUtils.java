package ca.jalvabex.android.payment.util;

import android.content.pm.PackageManager;

import ca.jalvabex.android.payment.net.utils.ContextUtils;

/**
 * Facts about other apps on the device.
 */
public class AppUtils {

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isInstall(String packageName) {
        try {
            ContextUtils.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
