// Stand-in for GrowingIO's analytics SDK (com.growingio.android:vds-android-agent), which no registry here serves and
// whose collection servers can't be reached: its log helper, written to Android's log.
package com.growingio.eventcenter;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
