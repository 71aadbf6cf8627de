/*
 * Reads device memory figures by asking the ActivityManager system service to fill a new
 * MemoryInfo on every call, so each result is a fresh snapshot. Both methods return bytes: one
 * gives total memory and the other the memory available right now.
 */
package ca.jalvabex.android.utils;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {

    public static long getTotalMemorySize(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.totalMem;
    }


    public static long getAvailableMemorySize(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

}
