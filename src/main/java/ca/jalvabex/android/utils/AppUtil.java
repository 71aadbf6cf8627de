/*
 * Package manager lookups that answer null or false instead of throwing on a null context, a null
 * name or an unknown package.
 */
package ca.jalvabex.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息：本应用的包信息，某个应用是否已安装
 */
public class AppUtil {

    /**
     * 本应用的包信息，取不到时为null
     */
    public static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 asks only for the basic package info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 包名为packageName的应用是否已安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // A missing package throws NameNotFoundException, mapped to false. On Android 11 and
            // later, a package not visible to this app through its manifest queries counts as
            // missing too.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
