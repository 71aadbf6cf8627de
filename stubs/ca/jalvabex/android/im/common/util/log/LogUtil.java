// Stand-in for the NetEase IM UIKit's LogUtil (not in the tree, not served): the kit's UI log, written to logcat.
package ca.jalvabex.android.im.common.util.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG_UI = "ui";

    public static void ui(String msg) {
        Log.i(TAG_UI, msg);
    }
}
