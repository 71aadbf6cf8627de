package com.talmetec.talmetec.util;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.response.base.APIError;

/**
 * What to tell the user when a request fails, and the logging of failures. A failure is whatever a promise or
 * listener hands on: a VolleyError (its body read by APIError), another Throwable, or a message.
 */
public final class ErrorMessages {
    private static final String TAG = "ErrorMessages";
    static final String GENERIC_MESSAGE = "Something went wrong. Please try again.";
    static final String CONNECTION_MESSAGE = "Please check your internet connection and try again.";

    private ErrorMessages() {
    }

    /**
     * The server's own message when its answer has one; a connection message when there was no answer; else the
     * error's message, or a generic one.
     */
    public static String getMessage(Object error) {
        if (error instanceof VolleyError) {
            NetworkResponse response = ((VolleyError) error).networkResponse;
            if (response != null) {
                String message = new APIError(response).uiMessage;
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
            } else if (error instanceof NoConnectionError || error instanceof TimeoutError) {
                return CONNECTION_MESSAGE;
            }
        }
        if (error instanceof Throwable && !TextUtils.isEmpty(((Throwable) error).getMessage())) {
            return ((Throwable) error).getMessage();
        }
        if (error instanceof String && !TextUtils.isEmpty((String) error)) {
            return (String) error;
        }
        return GENERIC_MESSAGE;
    }

    public static String getErrorMessage(Object error) {
        return getMessage(error);
    }

    public static String fromVolleyError(Object error) {
        return getMessage(error);
    }

    public static String forVolleyError(Object error) {
        return getMessage(error);
    }

    public static String getMessageForVolleyError(Object error) {
        return getMessage(error);
    }

    public static String fromError(Object error) {
        return getMessage(error);
    }

    public static String messageFor(Object error) {
        return getMessage(error);
    }

    /** Logs a failure that nothing shows to the user. */
    public static void logError(Object error) {
        Log.w(TAG, getMessage(error), error instanceof Throwable ? (Throwable) error : null);
    }

    public static void log(Object error) {
        logError(error);
    }

    public static void report(Object error) {
        logError(error);
    }

    public static void handleError(Object error) {
        logError(error);
    }

    public static void logErrorMessage(String message) {
        Log.w(TAG, message == null ? GENERIC_MESSAGE : message);
    }
}
