package com.talmetec.talmetec.util;

import android.util.Log;

/**
 * Debug log of the app: a message under its tag (a request's url, a screen's name).
 */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
