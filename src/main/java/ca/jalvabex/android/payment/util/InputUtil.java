/*
 * Shows and hides the soft keyboard for a view through InputMethodManager; popUpKeyboard defers
 * the show, and hideKeyboard works from whichever view holds the activity's focus.
 */
package ca.jalvabex.android.payment.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class InputUtil {
    /**
     * Focus comes first because the input method opens only for the focused view; SHOW_IMPLICIT
     * marks the request as not started by the user.
     */
    public static void showSoftKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void popUpKeyboard(View view) {
        // Runs on the view's UI queue 200 ms later rather than at once.
        view.postDelayed(() -> showSoftKeyboard(view), 200);
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does nothing when the activity is null or no view in it has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideSoftKeyboard(activity.getCurrentFocus());
        }
    }
}
