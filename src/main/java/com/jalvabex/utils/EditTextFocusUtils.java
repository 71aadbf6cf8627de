/*
 * Hides the soft keyboard and clears focus when a touch lands outside a given EditText.
 * isShouldHideInput records the EditText in a static field and tests the touch against its window
 * bounds. dispatchTouchEvent then hides the keyboard, clears focus and resets the field.
 */
package com.jalvabex.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextFocusUtils {

    public static void dispatchTouchEvent(Context context, MotionEvent ev, View targetView) {
        if (isShouldHideInput(targetView, ev)) {
            InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imManager != null) {
                hideSoftInput(context);
                if (editText != null) {
                    editText.clearFocus();
                }
            }
        }
        // Reset on every call, whether or not the keyboard was hidden, so the static field never
        // keeps a view past the call.
        editText = null;
    }

    private static void hideSoftInput(Context context) {
        InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) context;
        if (activity.getCurrentFocus() != null && imManager != null) {
            imManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private static void showInputMethod(Context context) {
        Activity activity = (Activity) context;
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodService != null) {
                inputMethodService.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Holds the EditText passed in only for the duration of a dispatchTouchEvent call.
     */
    private static EditText editText;

    private static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            // Bounds use strict comparisons, so a touch exactly on an edge counts as outside;
            // targets that are not EditTexts never hide the keyboard.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) { //点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }

        return false;
    }
}
