package com.talmetec.talmetec.util;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports errors to Crashlytics (which the application turns on): a failed request as a non-fatal exception, a
 * message into the crash log; and an error's message for the user, as {@link ErrorMessages} gives it.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(VolleyError error) {
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    public static void logVolleyError(VolleyError error) {
        report(error);
    }

    public static void logMessage(String message) {
        if (message != null) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    }

    public static void log(String message) {
        logMessage(message);
    }

    public static String getErrorMessage(Object error) {
        return ErrorMessages.getErrorMessage(error);
    }
}
