// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: runs the stand-in's callbacks and observer events on the main thread, as the SDK does.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
